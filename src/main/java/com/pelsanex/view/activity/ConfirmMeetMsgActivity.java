/*
 * Shows the confirmed entries for one meeting. The meeting id comes from the launching Intent's
 * "id" extra, or 0 when the extra is absent. The presenter is asked for page 0, and its reply
 * fills a RecyclerView through ConfirmMeetMsgAdapter. A pull-to-refresh resets page_index to 0 and
 * sends the same request again, so each load replaces the whole list. The view fields are filled
 * by ConfirmMeetMsgActivity_ViewBinding when onCreate calls ButterKnife.bind, and a tap on the
 * back image closes the screen through onViewClicked.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.ConfirmMeetMsgContract;
import com.pelsanex.presenter.ConfirmMeetMsgPresenter;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.utils.RecycleViewDivider;
import com.pelsanex.view.adapter.ConfirmMeetMsgAdapter;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ConsiderationInfo;

public class ConfirmMeetMsgActivity extends BaseMvpActivity<ConfirmMeetMsgContract.View, ConfirmMeetMsgPresenter> implements ConfirmMeetMsgContract.View, SwipeRefreshLayout.OnRefreshListener {


    /**
     * These view fields are assigned by ConfirmMeetMsgActivity_ViewBinding and set back to null by
     * its unbind, so they can only be used between bind and unbind.
     */
    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;
    RecyclerView recycleConfirm;
    ConstraintLayout headcl;
    SwipeRefreshLayout refreshConfirm;

    private int meet_id;
    /**
     * Every request in this class sends the current value; onRefresh sets it back to 0, and
     * receiveError chooses its branch from it.
     */
    private int page_index = 0;
    private ConfirmMeetMsgAdapter confirmMeetMsgAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_meet_msg;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        // The title text reads "Confirmed".
        titleTxt.setText("已确认");
        meet_id = getIntent().getIntExtra("id", 0);


        initRecyclerView();

        initRecycleEmptyLayout(recycleConfirm);

        mPresenter.getConfirmMsg(meet_id, page_index);
    }

    @Override
    public void onRefresh() {
        page_index = 0;
        mPresenter.getConfirmMsg(meet_id, page_index);
    }

    private void initRecyclerView() {
        recycleConfirm.setLayoutManager(new LinearLayoutManager(getMContext()));
        // Draws a vertical-list divider between rows, using the qb_px_10 dimension and the
        // line_recycleview colour.
        recycleConfirm.addItemDecoration(new RecycleViewDivider(
                getMContext(), LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.line_recycleview)));

        confirmMeetMsgAdapter = new ConfirmMeetMsgAdapter();
        recycleConfirm.setAdapter(confirmMeetMsgAdapter);

        // The activity registers itself as the refresh listener, so a pull gesture runs onRefresh
        // below.
        refreshConfirm.setOnRefreshListener(this);
    }

    @Override
    public ConfirmMeetMsgPresenter initPresenter() {
        return new ConfirmMeetMsgPresenter();
    }

    @Override
    public void showToast(String showStr) {

    }

    @Override
    public void showLoading(String showStr) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getMContext() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the back-button listener; it must run before any code that
        // touches titleRl, titleTxt, recycleConfirm or refreshConfirm.
        ButterKnife.bind(this);
    }

    @Override
    public void getConfirmMsg(BaseGenericResult<ConsiderationInfo> response) {

        // Stops the refresh spinner, then replaces the adapter's contents with the response's
        // comment list. response.getData() must be non-null at this point.
        LogUtils.getResult(response);
        refreshConfirm.setRefreshing(false);
        confirmMeetMsgAdapter.setNewData(response.getData().getCommentList());

    }

    @Override
    public void receiveError() {
        // On page 0 the list is emptied and mNoResponseView4 is shown as its empty view. On any
        // other page, pull-to-refresh is enabled again and the adapter is told that no more pages
        // follow.
        if (page_index == 0) {
            refreshConfirm.setRefreshing(false);
            confirmMeetMsgAdapter.setNewData(null);
            confirmMeetMsgAdapter.setEmptyView(mNoResponseView4);

        } else {
            refreshConfirm.setEnabled(true);
            confirmMeetMsgAdapter.loadMoreEnd(true);
        }
    }


    /**
     * Called by the binding's debounced click listener on img_back; finishing the activity returns
     * the user to the previous screen.
     */
    public void onViewClicked() {
        finish();
    }
}
