/*
 * Composes a notice for one meeting: the user types content, picks receivers in
 * MeetAddressBookActivity and sends. The receiver list goes out and comes back as a serializable
 * extra under request code RECEIVER, and each OK result replaces the shown list. On send, the
 * receivers' user ids are joined and passed to the presenter together with the meeting id and a
 * date string. The presenter reports back through saveMeetMsg or receiveError.
 */
package com.pelsanex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.SendMeetNoticeContract;
import com.pelsanex.presenter.SendMeetNoticePresenter;
import com.pelsanex.utils.DateUtils;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.adapter.SendMsgReceiveAdapter;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MeetAddressBookInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送会议通知
 */
public class SendMeetNoticeActivity extends BaseMvpActivity<SendMeetNoticeContract.View, SendMeetNoticePresenter> implements SendMeetNoticeContract.View {

    /**
     * Request code that matches the address book's result to this screen in onActivityResult.
     */
    private static final int RECEIVER = 100;

    ConstraintLayout headcl;
    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;
    TextView meetTitleTxt;
    EditText noticeContentEdit;
    TextView addReceiveTxt;
    RecyclerView receiveRecycle;
    Button sendBtn;

    private SendMsgReceiveAdapter sendMsgReceiveAdapter;
    /**
     * Current receivers. The list starts empty, is replaced rather than appended to on each
     * address book result, and is the only source of the ids that get sent.
     */
    private ArrayList<MeetAddressBookInfo> receivers;
    private int meet_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_meet_notice;
    }

    @Override
    public SendMeetNoticePresenter initPresenter() {
        return new SendMeetNoticePresenter();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        titleTxt.setText("发送通知");
        meet_id = getIntent().getIntExtra("id", 0);
        meetTitleTxt.setText(getIntent().getStringExtra("title"));
        receivers = new ArrayList<>();
        receiveRecycle.setLayoutManager(new GridLayoutManager(getMContext(), 4));
        sendMsgReceiveAdapter = new SendMsgReceiveAdapter();
        receiveRecycle.setAdapter(sendMsgReceiveAdapter);
    }

    @Override
    public String getContent() {
        // The text is trimmed, so content made only of spaces comes back as an empty string.
        return noticeContentEdit.getText().toString().trim();
    }

    @Override
    public void saveMeetMsg(BaseGenericResult<String> result) {
        // The returned data is not read. Any call here counts as success and closes the screen.
        ToastUtils.showShort(this, "发送成功");
        finish();
    }

    @Override
    public void receiveError() {
        showToast("发送失败");
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECEIVER && resultCode == Activity.RESULT_OK && data != null) {
            // Unchecked cast of the "data" extra. A null extra gives an empty receiver list rather
            // than keeping the old one.
            List<MeetAddressBookInfo> selected = (List<MeetAddressBookInfo>) data.getSerializableExtra("data");
            receivers = new ArrayList<>();
            if (selected != null) receivers.addAll(selected);
            sendMsgReceiveAdapter.setNewData(receivers);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.add_receive_txt:
                Intent intent = new Intent(this, MeetAddressBookActivity.class);
                intent.putExtra("id", meet_id);
                // Sends a copy of the current selection under "data", the same key that
                // onActivityResult reads back.
                intent.putExtra("data", new ArrayList<MeetAddressBookInfo>(receivers));
                startActivityForResult(intent, RECEIVER);
                break;
            case R.id.send_btn:
                // Each id is followed by a comma, so receivers with ids 3 and 7 give "3,7,", and
                // no receivers give an empty string.
                String ids = "";
                for (MeetAddressBookInfo info : receivers) {
                    ids = ids + info.getUser_id() + ",";
                }
                // DateUtils.getStringDate supplies the date string at the moment the send button
                // is tapped.
                mPresenter.saveMeetMsg(ids, meet_id, DateUtils.getStringDate());
                break;
        }
    }
}
