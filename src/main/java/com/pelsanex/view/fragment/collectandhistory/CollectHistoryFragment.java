/*
 * Shows either the user's saved items or their viewing history in one list, picking the request
 * from the actionType argument, which is 1 for saved items and anything else for history.
 * newInstance stores the arguments and initViewsAndEvents reads them and builds the list. loadData
 * sends the first request through the presenter, and the presenter answers through
 * receiveCollectAndBrowsing or receiveError, which replace, append or end the adapter's data
 * depending on index. In saved-items mode the list reloads each time the fragment becomes visible
 * again. Tapping a row marks it read and opens it through NewsJumpUtil.
 */
package com.pelsanex.view.fragment.collectandhistory;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpFragment;
import com.pelsanex.contract.CollectHistoryFragmentContract;
import com.pelsanex.presenter.CollectHistoryFragmentPresenter;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.utils.NewsJumpUtil;
import com.pelsanex.utils.RecycleViewDivider;
import com.pelsanex.view.adapter.WealthNewsAdapter;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.WealthInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏,我的浏览通用列表
 */
public class CollectHistoryFragment extends BaseMvpFragment<CollectHistoryFragmentContract.View, CollectHistoryFragmentPresenter>
        implements CollectHistoryFragmentContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.wealth_news_recyclerView)
    RecyclerView wealthNewsRecyclerView;
    /**
     * Shares newsList with the adapter at creation; each successful response then points newsList
     * at the response's own list.
     */
    private WealthNewsAdapter wealthNewsAdapter;
    /**
     * Holds the latest page of results, not the whole list shown.
     */
    private List<WealthInfo.DataListBean> newsList;
    /*分页页数*/
    private int index = 0;
    /*是否刷新（收藏）*/
    private boolean isRefresh = false;

    /**
     * Passed unchanged to both presenter requests and to the visibility reload.
     */
    private int action;
    /*收藏或者浏览*/
    private int actionType;
    Unbinder     unbinder;
    @BindView(R.id.fl_content)
    RelativeLayout flContent;

    /**
     * Both values go into the arguments Bundle, so they are restored with the fragment and read
     * back in initViewsAndEvents.
     */
    public static CollectHistoryFragment newInstance(int actionType, int action) {
        CollectHistoryFragment fragment = new CollectHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        bundle.putInt("actionType", actionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both reads default to 1, so a fragment created without arguments values behaves as
        // saved-items mode.
        action = getArguments().getInt("action",1);
        actionType = getArguments().getInt("actionType",1);
        newsList = new ArrayList<>();
        initRecyclerView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_collect_history;
    }

    @Override
    protected void loadData() {
        // actionType 1 requests saved items; any other value, such as 2, requests history.
        if (actionType==1){
            mPresenter.myCollect(action);
        }else {
            mPresenter.myBrowsing(action);
        }

    }

    /**
     * Reloads only on a later visibility: the first time the fragment becomes visible isRefresh is
     * false, so the else branch just sets it true and loadData covers that first fetch. If it is
     * then hidden (flag stays true) and shown again with actionType 1, the flag is cleared and
     * myCollect runs. In history mode the flag is set and never used.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        LogUtils.d("onFragmentVisibleChange"+isVisible);
        if (isVisible && isRefresh&&actionType==1) {
            isRefresh = false;
            mPresenter.myCollect(action);
        }else {
            isRefresh = true;
        }
    }

    @Override
    public CollectHistoryFragmentPresenter initPresenter() {
        return new CollectHistoryFragmentPresenter();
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
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void receiveError() {
        // For the first page (index 0) the list is emptied and the shared no-response view
        // replaces it; for a later page only load-more is ended, so rows already shown stay.
        if (index == 0 && wealthNewsRecyclerView != null) {
            wealthNewsAdapter.setNewData(null);
            wealthNewsAdapter.setEmptyView(mNoResponseView4);
        } else {
            wealthNewsAdapter.loadMoreEnd(true);
        }
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(wealthNewsRecyclerView);
        wealthNewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        wealthNewsRecyclerView.addItemDecoration(new RecycleViewDivider(getMContext(),
                LinearLayoutManager.VERTICAL,
                2,
                (int) getResources().getDimension(R.dimen.qb_px_10),
                getResources().getColor(R.color.line_recycleview)));
        wealthNewsAdapter = new WealthNewsAdapter(newsList);
        wealthNewsRecyclerView.setAdapter(wealthNewsAdapter);
        wealthNewsAdapter.setOnItemClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void receiveCollectAndBrowsing(BaseListGenericResult<WealthInfo.DataListBean> moreWealthInfo) {
        // State 1 counts as success; any other state is handled as an error.
        if (moreWealthInfo.getState() == 1) {
            newsList = moreWealthInfo.getData();
            // Index 0 replaces the adapter's contents, a later page with no rows stops paging, and
            // a non-empty later page is appended and the load-more spinner released.
            if (index == 0) {
                wealthNewsAdapter.setNewData(newsList);
            } else if (newsList.isEmpty()) {
                wealthNewsAdapter.loadMoreEnd(true);
            } else {
                wealthNewsAdapter.addData(newsList);
                wealthNewsAdapter.loadMoreComplete();
            }
        } else {
            receiveError();
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's data rather than newsList, because newsList holds only
        // the latest page.
        WealthInfo.DataListBean bean = (WealthInfo.DataListBean) adapter.getData().get(position);
        if (bean!=null){
            bean.setActionType(actionType);
            // Before opening, the item is tagged with the current mode and news type 2 so the
            // opener can tell where it came from; afterwards it is flagged read and the whole list
            // is redrawn to show that flag.
            bean.setNewsType(2);
            NewsJumpUtil.newsJump(bean, getMContext());
            bean.setIsread(1);
            wealthNewsAdapter.notifyDataSetChanged();
        }
    }

}
