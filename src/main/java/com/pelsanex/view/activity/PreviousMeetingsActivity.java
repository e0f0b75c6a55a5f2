/*
 * Lists past meetings for a channel in a paged RecyclerView. initViewsAndEvents reads the channel,
 * comment-mode and meeting extras, builds the adapter and requests page 0. Each load-more request
 * increments page_index before fetching, and receiveMeetList uses page_index to decide whether to
 * replace the list, append to it or end paging. A row tap opens ConsiderationActivity, and taps on
 * a row's notice or summary text open NotificationMeetingActivity or NewsDetailsActivity with that
 * row's data. A failure on page 0 shows a no-response empty view; a failure on a later page ends
 * paging.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.pelsanex.contract.PreviousMeetingsContract;
import com.pelsanex.presenter.PreviousMeetingsPresenter;
import com.pelsanex.utils.RecycleViewDivider;
import com.pelsanex.view.adapter.PreviousMeetingAdapter;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.PreviousMeetingsInfo;

/**
 * 往届会议
 */
public class PreviousMeetingsActivity extends BaseMvpActivity<PreviousMeetingsContract.View, PreviousMeetingsPresenter>
        implements PreviousMeetingsContract.View, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    ConstraintLayout headcl;
    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;
    RecyclerView recyclePreviousMeetings;

    private PreviousMeetingAdapter previousMeetingAdapter;
    /**
     * Filled from the "id", "type" and "meet_id" extras; each is 0 when its extra is absent.
     */
    private int client_channel_id;
    private int showComment;
    private int meet_id;
    /**
     * Zero-based index of the page last requested. The reply handler also uses it to tell the
     * first page from appended ones.
     */
    private int page_index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_previous_meetings;
    }

    @Override
    public PreviousMeetingsPresenter initPresenter() {
        return new PreviousMeetingsPresenter();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        titleTxt.setText("往届会议");
        client_channel_id = getIntent().getIntExtra("id", 0);
        showComment = getIntent().getIntExtra("type", 0);
        meet_id = getIntent().getIntExtra("meet_id", 0);
        //返回后 MainActivity 刷新红点
        setResult(RESULT_OK);
        initRecycleEmptyLayout(recyclePreviousMeetings);
        recyclePreviousMeetings.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclePreviousMeetings.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.line_recycleview)));
        previousMeetingAdapter = new PreviousMeetingAdapter();
        recyclePreviousMeetings.setAdapter(previousMeetingAdapter);
        previousMeetingAdapter.setOnItemClickListener(this);
        previousMeetingAdapter.setOnItemChildClickListener(this);
        // Binds load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        previousMeetingAdapter.setOnLoadMoreListener(this, recyclePreviousMeetings);
        mPresenter.getMeetList(client_channel_id, meet_id, page_index);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so any reply arriving after it is treated as an append
        // rather than as page 0.
        page_index++;
        mPresenter.getMeetList(client_channel_id, meet_id, page_index);
    }

    @Override
    public void receiveMeetList(BaseListGenericResult<PreviousMeetingsInfo> result) {
        if (result.getState() == 1 && result.getData() != null) {
            // Page 0 replaces the data even when it is empty, which lets the empty layout show.
            // Example: page 2 with three rows appends them and re-arms load-more, while an empty
            // page 2 ends paging.
            if (page_index == 0) {
                previousMeetingAdapter.setNewData(result.getData());
            } else if (result.getData().isEmpty()) {
                previousMeetingAdapter.loadMoreEnd(true);
            } else {
                previousMeetingAdapter.addData(result.getData());
                previousMeetingAdapter.loadMoreComplete();
            }
        } else {
            // A state other than 1, or null data, is handled the same way as a failed request.
            receiveError();
        }
    }

    @Override
    public void receiveError() {
        if (page_index == 0) {
            // The data is cleared first so the adapter shows mNoResponseView4 as its empty view.
            previousMeetingAdapter.setNewData(null);
            previousMeetingAdapter.setEmptyView(mNoResponseView4);
        } else {
            previousMeetingAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PreviousMeetingsInfo info = (PreviousMeetingsInfo) adapter.getData().get(position);
        Intent intent = new Intent(this, ConsiderationActivity.class);
        intent.putExtra("id", info.getMeet_id());
        // Main and subsidiary titles are joined with no separator.
        intent.putExtra("title", info.getMeet_title() + info.getSubsidiary_title());
        // showComment from the opening intent is passed on unchanged as "type".
        intent.putExtra("type", showComment);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PreviousMeetingsInfo info = (PreviousMeetingsInfo) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.notice_msg_txt:
                Intent notice = new Intent(this, NotificationMeetingActivity.class);
                notice.putExtra("id", info.getMeet_id());
                startActivity(notice);
                break;
            case R.id.meet_summary_txt:
                // The summary page gets no "type" extra, so NewsDetailsActivity hides its star and
                // skips the collection query.
                Intent summary = new Intent(this, NewsDetailsActivity.class);
                summary.putExtra("url", info.getSummary_url());
                summary.putExtra("title", info.getMeet_title());
                startActivity(summary);
                break;
        }
    }

    @Override
    public void showToast(String msg) {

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

    /**
     * Bound to the back image's tap; it finishes without looking at which view was tapped.
     */
    public void onViewClicked() {
        finish();
    }
}
