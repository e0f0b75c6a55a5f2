/*
 * Shows the meeting entry of one client channel in a pull-to-refresh list and opens the meeting
 * screens from the entry's child views. loadData, the pull gesture and each MeetEvent delivered on
 * the main thread all go through onRefresh, which asks the presenter for the channel's data. The
 * presenter answers through receiveData, which puts the single MeetInfo into the list, or
 * receiveError, which shows the no-response view. EventBus registration in initViewsAndEvents is
 * matched by unregistering in onDestroy.
 */
package com.pelsanex.view.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpFragment;
import com.pelsanex.contract.MeetFragmentContract;
import com.pelsanex.event.MeetEvent;
import com.pelsanex.presenter.MeetFragmentPresenter;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.activity.ConsiderationActivity;
import com.pelsanex.view.activity.NotificationMeetingActivity;
import com.pelsanex.view.activity.PreviousMeetingsActivity;
import com.pelsanex.view.activity.ReceiveMeetNoticeActivity;
import com.pelsanex.view.activity.SendMeetNoticeActivity;
import com.pelsanex.view.adapter.MeetAdapter;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MeetInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetFragment extends BaseMvpFragment<MeetFragmentContract.View, MeetFragmentPresenter>
        implements MeetFragmentContract.View , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.meet_recyclerView)
    RecyclerView meetRecyclerView;
    private MeetAdapter meetAdapter;
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Comes from the arguments with default 0, and is sent with each data request and passed to
     * the history screen.
     */
    private int client_channel_id;

    List<MeetInfo> meetInfos = new ArrayList<>();
    /**
     * Request codes for startActivityForResult; because the fragment calls it on its activity, any
     * result is delivered to the activity, not this fragment.
     */
    public static final int PREVIOUS = 10001;
    public static final int NOTIFICE = 10002;
    /**
     * These are overwritten on every child click from the tapped item, so they only hold the last
     * tapped meeting.
     */
    private int showComment;
    private int meet_id;
    private String subtitle;
    private String meet_title;
    private String sendMsg;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_meeting;
    }

    public static MeetFragment newInstance(int client_channel_id) {
        MeetFragment fragment = new MeetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("client_channel_id", client_channel_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        client_channel_id = getArguments().getInt("client_channel_id", 0);
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        if (mPresenter==null){
            return;
        }
        mPresenter.getMeetData(client_channel_id);
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(meetRecyclerView);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getMContext());  //列表视图
        meetRecyclerView.setLayoutManager(linearLayout);
        meetAdapter = new MeetAdapter();
        meetRecyclerView.setAdapter(meetAdapter);
        refresh.setOnRefreshListener(this);
        meetAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public MeetFragmentPresenter initPresenter() {
        return new MeetFragmentPresenter();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void receiveData(BaseGenericResult<MeetInfo> meetInfoBaseGenericResult) {
        // Stops the refresh spinner first, whatever the content.
        refresh.setRefreshing(false);
        // The list is cleared and refilled with the single returned item, so after each refresh it
        // holds exactly one entry, not an accumulating history.
        meetInfos.clear();
        meetInfos.add(meetInfoBaseGenericResult.getData());
        meetAdapter.setNewData(meetInfos);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetRedState(MeetEvent meetEvent) {
        onRefresh();
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    /**
     * Also stops the spinner, so a failed pull does not keep spinning, then swaps in the shared
     * no-response view.
     */
    @Override
    public void receiveError() {
        LogUtils.d("receiveError======");
        refresh.setRefreshing(false);
        meetAdapter.setNewData(null);
        meetAdapter.setEmptyView(mNoResponseView4);
        meetAdapter.notifyDataSetChanged();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reads the tapped item's meeting data before the switch, so every branch uses the same id and
     * titles.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MeetInfo meetInfo = (MeetInfo) adapter.getData().get(position);
        showComment = meetInfo.getShowComment();
        meet_id = meetInfo.getMeetData().getMeet_id();
        subtitle = meetInfo.getMeetData().getSubsidiary_title();
        meet_title = meetInfo.getMeetData().getMeet_title();
        switch (view.getId()) {
            // Passed ids are the meeting id, except the history screen, which gets the channel id
            // as "id" plus meet_id separately.
            case R.id.msg_rl:
                Intent intent = new Intent(getMContext(), NotificationMeetingActivity.class);
                intent.putExtra("id", meet_id);
                getActivity().startActivityForResult(intent, NOTIFICE);
                break;
            case R.id.history_rl:
                Intent history = new Intent(getMContext(), PreviousMeetingsActivity.class);
                history.putExtra("id", client_channel_id);
                history.putExtra("type", showComment);
                history.putExtra("meet_id", meet_id);
                getActivity().startActivityForResult(history, PREVIOUS);
                break;
            // Both the image and the content area open the same screen.
            case R.id.img_meet:
            case R.id.content_ll:
                Intent consideration = new Intent(getMContext(), ConsiderationActivity.class);
                consideration.putExtra("id", meet_id);
                // Titles are joined with no separator, e.g. "Annual" and "Review" give
                // "AnnualReview".
                consideration.putExtra("title", meet_title + subtitle);
                consideration.putExtra("type", showComment);
                startActivity(consideration);
                break;
            // Clicks on any child id not listed here are ignored.
            case R.id.receive_notice:
                Intent notice = new Intent(getMContext(), ReceiveMeetNoticeActivity.class);
                notice.putExtra("id", meet_id);
                startActivity(notice);
                break;
            case R.id.send_notice:
                Intent sendNotice = new Intent(getMContext(), SendMeetNoticeActivity.class);
                sendNotice.putExtra("id", meet_id);
                sendNotice.putExtra("title", meet_title + subtitle);
                startActivity(sendNotice);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
