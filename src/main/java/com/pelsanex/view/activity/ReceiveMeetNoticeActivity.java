/*
 * Shows how the notice for one meeting was received and lets the user send it to chosen users who
 * have not responded. The meeting id comes from the launching intent's "id" extra.
 * initViewsAndEvents sets up a four-column grid and asks the presenter for the meeting's notice
 * status. The presenter's callback receiveMeetMsgSituation fills the summary rows, keeps the
 * returned messageId and loads the state-0 users into the grid. A later send-button click passes
 * the ids of selected grid items, meet_id and that messageId back to the presenter, and
 * sendMeetMsg closes the screen on success.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.ReceiveMeetNoticeContract;
import com.pelsanex.customview.WhtArrowRowView;
import com.pelsanex.presenter.ReceiveMeetNoticePresenter;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.adapter.NoResponseMsgAdapter;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ReceiveMeetNoticeInfo;

import java.util.ArrayList;
import java.util.List;

public class ReceiveMeetNoticeActivity extends BaseMvpActivity<ReceiveMeetNoticeContract.View, ReceiveMeetNoticePresenter> implements ReceiveMeetNoticeContract.View {

    ConstraintLayout headcl;
    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;

    WhtArrowRowView sendTimeWr;
    WhtArrowRowView receiveWr;
    Button sendBtn;
    WhtArrowRowView noResponseWr;
    WhtArrowRowView confirmWr;

    RecyclerView noresponseRecycle;

    private NoResponseMsgAdapter noResponseMsgAdapter;
    /**
     * Users with state 0 from the last status response, shared with the adapter through
     * setNewData.
     */
    private List<ReceiveMeetNoticeInfo.UserListBean> userListBeans;
    private int meet_id;
    /**
     * Set only by receiveMeetMsgSituation, so it stays 0 if the send button is pressed before the
     * status response arrives.
     */
    private int messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_receive_meet_notice;
    }
    @Override
    protected void initViewsAndEvents() {
        // Must exist before the presenter's callback appends to it.
        userListBeans=new ArrayList<>();
        titleTxt.setText("通知接收情况");
        initMarginTopView(titleRl);
        // Falls back to 0 when the extra is absent, and that 0 is still sent to the presenter.
        meet_id=getIntent().getIntExtra("id",0);
        initRecycleView();
        mPresenter.meetMsgSituation(meet_id);
    }

    private void initRecycleView() {
        noresponseRecycle.setLayoutManager(new GridLayoutManager(getMContext(),4));
        noResponseMsgAdapter=new NoResponseMsgAdapter();
        noresponseRecycle.setAdapter(noResponseMsgAdapter);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public ReceiveMeetNoticePresenter initPresenter() {
        return new ReceiveMeetNoticePresenter();
    }

    @Override
    public boolean isFullScreen(){return true;}

    @Override
    public void receiveMeetMsgSituation(BaseGenericResult<ReceiveMeetNoticeInfo> info) {
        sendTimeWr.setRightText(info.getData().getSendtime());
        // Java evaluates left to right, so if both getters return numbers they are added before
        // "人" is appended, e.g. 3 and 5 give "8人"; if they return strings they are joined instead,
        // giving "35人".
        receiveWr.setRightText(info.getData().getNoNum()+info.getData().getSureNum()+"人");
        noResponseWr.setRightText(info.getData().getNoNum()+"人");
        confirmWr.setRightText(info.getData().getSureNum()+"人");
        messageId=info.getData().getMessageId();
        // Only entries with state 0 go into the grid, and they are appended to the list created in
        // initViewsAndEvents.
        for (ReceiveMeetNoticeInfo.UserListBean listBean:info.getData().getUserList()){
            if(listBean.getState() ==0){
                userListBeans.add(listBean);
            }
        }
        // The adapter holds these items, and getReceiveUserid later reads their selection flags
        // back from it.
        noResponseMsgAdapter.setNewData(userListBeans);
    }

    @Override
    public void sendMeetMsg(BaseGenericResult<String> info) {
        ToastUtils.showShort(this,"发送成功");
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showLoading(String info) {
        baseShowLoading(info);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void receiveError() {

    }

    /**
     * Wired to img_back, send_btn and confirm_wr by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.send_btn:
                // All three values come from state set earlier: selected grid items, the intent
                // extra and the status response.
                mPresenter.sendMeetMsg(getReceiveUserid(),meet_id,messageId);
                break;
            //确认情况
            case R.id.confirm_wr:
                Intent mIntent=new Intent(this,ConfirmMeetMsgActivity.class);
                mIntent.putExtra("id",meet_id);
                this.startActivity(mIntent);
                break;
        }
    }

    /**
     * Joins the user_id of every selected adapter item, each followed by a comma; e.g. selected
     * users 12 and 40 give "12,40,", and no selection gives "".
     */
    private String getReceiveUserid(){
        String userid_str="";
        for (ReceiveMeetNoticeInfo.UserListBean listBean:noResponseMsgAdapter.getData()){
            if(listBean.isSelect()){
                userid_str=userid_str+listBean.getUser_id()+",";
            }
        }
        return userid_str;
    }
}
