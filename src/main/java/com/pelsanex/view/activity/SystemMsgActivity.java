/*
 * Shows the user's message list and marks a message read when it is tapped. initViewsAndEvents
 * sets up the list and asks the presenter for messages. Results return through the View callbacks:
 * getMyMessageData fills the adapter, and receiveError clears it and shows a no-response view. A
 * tap on an unread item stores it in msgInfo and asks the presenter to mark it. When
 * editMessageState runs, the stored item is flagged read and isChange is set. On exit by the title
 * back button or the back key, isChange decides whether the caller receives RESULT_OK.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.NotificationMsgContract;
import com.pelsanex.presenter.NotificationMsgPresenter;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.utils.RecycleViewDivider;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.adapter.NotificationMsgAdapter;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MsgInfo;

/**
 * @name 消息列表
 */
public class SystemMsgActivity extends
        BaseMvpActivity<NotificationMsgContract.View, NotificationMsgPresenter>
        implements NotificationMsgContract.View, BaseQuickAdapter.OnItemClickListener {


    /**
     * Filled by SystemMsgActivity_ViewBinding through ButterKnife.bind in onCreate.
     */
    RecyclerView recyclerViewMsg;
    LinearLayout statusBarView;

    private NotificationMsgAdapter notificationMsgAdapter;
    /**
     * The most recently tapped item. editMessageState updates whichever item this holds when the
     * response arrives.
     */
    MsgInfo msgInfo;
    /**
     * Becomes true once any message is marked read, and is reset when the exit result is set.
     */
    private boolean isChange = false;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setTitleName("消息中心");
        initRecyclerView();
        // The initial load. The response arrives in getMyMessageData or receiveError.
        mPresenter.myMessage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_msg;
    }

    @Override
    public NotificationMsgPresenter initPresenter() {
        return new NotificationMsgPresenter();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getMyMessageData(BaseListGenericResult<MsgInfo> result) {
        LogUtils.getResult(result);
        // Only state 1 replaces the list. Any other state leaves the current rows as they are.
        if (result.getState() == 1) {
            notificationMsgAdapter.setNewData(result.getData());
        }
    }

    @Override
    public void editMessageState(BaseGenericResult<String> result) {
        isChange = true;
        // Changes the local item in place, then refreshes all rows instead of refetching the list.
        msgInfo.setState(1);
        notificationMsgAdapter.notifyDataSetChanged();
    }

    @Override
    public void receiveError() {

        // Clears the data first so that the empty view, the no-response layout, is what the list
        // shows.
        notificationMsgAdapter.setNewData(null);
        notificationMsgAdapter.setEmptyView(mNoResponseView4);
    }

    @Override
    public Context getMContext() {
        return this;
    }


    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    private void initRecyclerView() {
        initRecycleEmptyLayout(recyclerViewMsg);
        recyclerViewMsg.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerViewMsg.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.line_recycleview)));
        notificationMsgAdapter = new NotificationMsgAdapter();
        recyclerViewMsg.setAdapter(notificationMsgAdapter);
        notificationMsgAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 未读消息点击后标记为已读
        msgInfo = (MsgInfo) adapter.getData().get(position);
        // Per the note above, 0 means unread. Items already read send no request and leave msgInfo
        // pointing at them.
        if (msgInfo.getState() == 0)
            mPresenter.editMessageState(msgInfo.getMessage_id());
    }


    /**
     * Invoked by the binding's title-back listener. It mirrors the back-key path so both exits
     * report changes the same way.
     */
    public void onViewClicked() {
        if (isChange) {
            isChange = false;
            setResult(RESULT_OK);
        }
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if (isChange) {
                isChange = false;
                setResult(RESULT_OK);
            }
            finish();
            // Returning true consumes the back key so the default handling does not run too. Other
            // keys fall through to super.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
