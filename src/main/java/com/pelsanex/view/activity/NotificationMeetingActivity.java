/*
 * Shows the notices for one meeting id and lets the user confirm receipt of each one or reply to
 * it. initViewsAndEvents sets up the list and asks the presenter for the notices, and the
 * presenter answers through getMeetMsgListData or receiveError. A tap on a row's child view sends
 * an editMessageState request, and its success comes back to editMessageStateSucces. The tapped
 * row is held in myMeetMsgInfo between the click and that callback.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.NotificationMeetMsgContract;
import com.pelsanex.dialog.AnswerNoticeDialog;
import com.pelsanex.presenter.NotificationMeetMsgPresenter;
import com.pelsanex.utils.RecycleViewDivider;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.adapter.NotificationMeetAdapter;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MyMeetMsgInfo;

/**
 * 会议通知：确认收到 / 回复
 */
public class NotificationMeetingActivity extends BaseMvpActivity<NotificationMeetMsgContract.View, NotificationMeetMsgPresenter>
        implements NotificationMeetMsgContract.View, BaseQuickAdapter.OnItemChildClickListener {

    ConstraintLayout headcl;
    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;
    RecyclerView recycleNotificationMeeting;

    private NotificationMeetAdapter notificationMeetAdapter;
    /**
     * Meeting id from the launching intent's "id" extra. It is 0 when the extra is absent, and it
     * is sent unchanged in every presenter call.
     */
    private int meet_id;
    /**
     * Row last tapped in onItemChildClick. editMessageStateSucces marks this object, so a later
     * tap that comes before an earlier reply arrives changes which row gets marked.
     */
    private MyMeetMsgInfo myMeetMsgInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_meeting;
    }

    @Override
    public NotificationMeetMsgPresenter initPresenter() {
        return new NotificationMeetMsgPresenter();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        titleTxt.setText("会议通知");
        meet_id = getIntent().getIntExtra("id", 0);
        initRecycleEmptyLayout(recycleNotificationMeeting);
        recycleNotificationMeeting.setLayoutManager(new LinearLayoutManager(getMContext()));
        recycleNotificationMeeting.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.line_recycleview)));
        notificationMeetAdapter = new NotificationMeetAdapter();
        recycleNotificationMeeting.setAdapter(notificationMeetAdapter);
        notificationMeetAdapter.setOnItemChildClickListener(this);
        mPresenter.meetMsgList(meet_id, 0);
    }

    @Override
    public void getMeetMsgListData(BaseListGenericResult<MyMeetMsgInfo> result) {
        // A state of 1 is the only success value. Any other state goes through receiveError, which
        // clears the list and shows the no-response empty view.
        if (result.getState() == 1) {
            notificationMeetAdapter.setNewData(result.getData());
        } else {
            receiveError();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's item is read before branching, so the receipt path, the reply path and the
        // later success callback all use the same object.
        myMeetMsgInfo = (MyMeetMsgInfo) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.confirmation_receipt_txt:
                // Confirming sends the fixed text "收到" as the message instead of typed input.
                mPresenter.editMessageState(myMeetMsgInfo.getMessage_id(), meet_id, "收到");
                break;
            case R.id.answer_question_txt:
                AnswerNoticeDialog answerNoticeDialog = new AnswerNoticeDialog(this);
                answerNoticeDialog.setOnConfirmListener(new AnswerNoticeDialog.onConfirmListener() {
                    @Override
                    public void OnConfirmListener(String msg) {
                        // The reply path sends whatever text the dialog passes to its confirm
                        // listener, with the same message and meeting ids as the receipt path.
                        mPresenter.editMessageState(myMeetMsgInfo.getMessage_id(), meet_id, msg);
                    }
                });
                break;
        }
    }

    @Override
    public void editMessageStateSucces() {
        // Only the local object is set to state 1, then the whole list is redrawn. RESULT_OK is
        // recorded so the launching screen sees a change when this one closes.
        myMeetMsgInfo.setState(1);
        notificationMeetAdapter.notifyDataSetChanged();
        setResult(RESULT_OK);
    }

    @Override
    public void receiveError() {
        // Passing null empties the adapter before the empty view is attached, so rows from an
        // earlier load do not remain after a failure.
        notificationMeetAdapter.setNewData(null);
        notificationMeetAdapter.setEmptyView(mNoResponseView4);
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

    public void onViewClicked() {
        finish();
    }
}
