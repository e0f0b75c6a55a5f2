/*
 * Shows one news channel as a paged list with pull-to-refresh and load-more. The fragment
 * arguments pick the channel, an optional child id and a type. loadData calls onRefresh, which
 * resets the page index and asks the presenter for general news when child_id is -1, or for plan
 * news otherwise. The presenter answers through receiveNewsData or receivePlanNewsData. Page 0
 * replaces the adapter data, and for general news it also rebuilds the banner header; later pages
 * are appended. Items are then marked read from CommonUtils' stored read info for this type, and
 * banner autoplay follows the fragment's visibility.
 */
package com.pelsanex.view.fragment.news;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpFragment;
import com.pelsanex.contract.NewsFragmentContract;
import com.pelsanex.customview.banner.NormalBanner;
import com.pelsanex.customview.banner.listener.OnBannerListener;
import com.pelsanex.presenter.NewsFragmentPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.GlideImgLoader;
import com.pelsanex.utils.NewsJumpUtil;
import com.pelsanex.utils.RecycleViewDivider;
import com.pelsanex.view.adapter.WealthNewsAdapter;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.WealthInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseMvpFragment<NewsFragmentContract.View, NewsFragmentPresenter> implements NewsFragmentContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final int REFRESH_BANNER_COMPLETE = 0x1112;/**获取banner完成*/

    private int channelid;
    /**
     * -1 when the arguments carry no child id; onRefresh and onLoadMoreRequested use it to choose
     * between the two presenter requests.
     */
    private int child_id;
    /**
     * Page number sent to the presenter: 0 means a refresh, and each load-more request adds one
     * before it asks.
     */
    private int index = 0;
    /**
     * Key for stored read state, also copied onto beans when clicked; defaults to 2.
     */
    private int type;
    /**
     * Banner beans, with bannerTitles and bannerPics filled at the same positions, so banner
     * position i maps to bannerBeanList.get(i).
     */
    private List<WealthInfo.BannerBean> bannerBeanList;
    private List<String> bannerTitles;
    private List<String> bannerPics;

    @BindView(R.id.wealth_news_recyclerView)
    RecyclerView wealthNewsRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.fl_content)
    RelativeLayout flContent;

    private WealthNewsAdapter wealthNewsAdapter;
    /**
     * Holds only the last page received; the adapter holds the accumulated list.
     */
    private List<WealthInfo.DataListBean> newsList;
    private boolean isBannerAddHeader;
    /**
     * Null until the first banner is built; released before the banner is rebuilt on a later
     * refresh.
     */
    private NormalBanner wealthNewsBanner;

    /**
     * Leaves child_id unset, so initViewsAndEvents reads -1 and the general news request with its
     * banner is used.
     */
    public static NewsFragment newInstance(int channelid, int type) {
        NewsFragment newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", channelid);
        bundle.putInt("type", type);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }
    /**
     * Sets child_id, so the plan news request without a banner is used unless child_id is -1.
     */
    public static NewsFragment newInstance(int channelId,int child_id, int type) {
        NewsFragment newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", channelId);
        bundle.putInt("child_id",child_id);
        bundle.putInt("type", type);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing key falls back to channel 0, child -1 and type 2.
        channelid = getArguments().getInt("channel_id", 0);
        child_id = getArguments().getInt("child_id", -1);
        type = getArguments().getInt("type", 2);
        bannerBeanList = new ArrayList<>();
        bannerPics = new ArrayList<>();
        bannerTitles = new ArrayList<>();
        newsList = new ArrayList<>();
        // Must run after newsList is created, because the adapter is constructed over it.
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        // The first load is a refresh at page 0.
        onRefresh();
    }

    @Override
    public NewsFragmentPresenter initPresenter() {
        return new NewsFragmentPresenter();
    }

    @Override
    public void receiveNewsData(BaseGenericResult<WealthInfo> baseGenericResult) {
        // State 1 counts as success; any other state takes the same path as a network error.
        if(baseGenericResult.getState() == 1){
            newsList = baseGenericResult.getData().getDataList();
            // On a refresh the spinner stops, the banner header is rebuilt or removed, and the
            // list is replaced rather than appended.
            if (index == 0) {
                refresh.setRefreshing(false);
                if (baseGenericResult.getData().getBanner().size() > 0) {
                    // Releases the old banner before its title and picture lists are cleared and
                    // refilled.
                    if (wealthNewsBanner != null) {
                        wealthNewsBanner.releaseBanner();
                    }
                    bannerTitles.clear();
                    bannerPics.clear();
                    bannerBeanList = baseGenericResult.getData().getBanner();
                    for (int i = 0; i < bannerBeanList.size(); i++) {
                        bannerTitles.add(bannerBeanList.get(i).getCarouselName());
                        bannerPics.add(bannerBeanList.get(i).getCarouselImg());
                    }
                    recyclerViewAddBannerHeader();
                } else {
                    // An empty banner list removes any header left from an earlier refresh.
                    wealthNewsAdapter.removeAllHeaderView();
                }
                wealthNewsAdapter.setNewData(newsList);
            } else if (newsList.isEmpty()) {
                wealthNewsAdapter.loadMoreEnd(true);
            } else {
                wealthNewsAdapter.addData(baseGenericResult.getData().getDataList());
                wealthNewsAdapter.loadMoreComplete();
            }
            // Runs only when some read info is stored for this type. Every adapter item, not just
            // the new page, is checked by its newsId as text (id 42 is looked up as "42"), matches
            // get isread 1, and the list is redrawn.
            if (!CommonUtils.getReadInfo(type).equals("")) {
                for (int i = 0; i < wealthNewsAdapter.getData().size(); i++) {
                    if (CommonUtils.isReadState("" + wealthNewsAdapter.getData().get(i).getNewsId(), type)) {
                        wealthNewsAdapter.getData().get(i).setIsread(1);
                    }
                }
                wealthNewsAdapter.notifyDataSetChanged();
            }
        }else{
            receiveError();
        }
    }

    @Override
    public void receivePlanNewsData(BaseListGenericResult<WealthInfo.DataListBean> baseGenericResult) {
        // Same paging rules as receiveNewsData, but the result is the list itself and no banner is
        // involved.
        if(baseGenericResult.getState() == 1){
            newsList = baseGenericResult.getData();
            if (index == 0) {
                refresh.setRefreshing(false);
                wealthNewsAdapter.setNewData(newsList);
            } else if (newsList.isEmpty()) {
                wealthNewsAdapter.loadMoreEnd(true);
            } else {
                wealthNewsAdapter.addData(newsList);
                wealthNewsAdapter.loadMoreComplete();
            }
        }else{
            receiveError();
        }
        // Unlike receiveNewsData, read marking here runs after both the success and the error
        // branch.
        if (!CommonUtils.getReadInfo(type).equals("")) {
            for (int i = 0; i < wealthNewsAdapter.getData().size(); i++) {
                if (CommonUtils.isReadState("" + wealthNewsAdapter.getData().get(i).getNewsId(), type)) {
                    wealthNewsAdapter.getData().get(i).setIsread(1);
                }
            }
            wealthNewsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showLoading(String s) {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void receiveError() {
        // A failed refresh only stops the spinner; a failed load-more re-enables pull-to-refresh
        // and ends load-more.
        if (index == 0 && wealthNewsRecyclerView != null) {
            refresh.setRefreshing(false);
        } else {
            refresh.setEnabled(true);
            wealthNewsAdapter.loadMoreEnd(true);
        }
    }

    private void initRecyclerView() {
        wealthNewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        wealthNewsRecyclerView.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.line_recycleview)));
        // The adapter is created over newsList and stored in the field in the same expression.
        wealthNewsRecyclerView.setAdapter(wealthNewsAdapter = new WealthNewsAdapter(newsList));
        wealthNewsAdapter.setOnItemClickListener(this);
        refresh.setOnRefreshListener(this);
        // Load-more requests come from scrolling this RecyclerView and arrive in
        // onLoadMoreRequested.
        wealthNewsAdapter.setOnLoadMoreListener(this, wealthNewsRecyclerView);
    }

    @Override
    public void onRefresh() {
        // The index is reset before the presenter check, so the next load-more asks for page 1
        // even when no request was sent.
        index = 0;
        // Without a presenter the refresh sends nothing, and the spinner is left as it is.
        if (mPresenter == null) {
            return;
        }
        if(child_id == -1){
            mPresenter.getNewsData(channelid, index);
        }else{
            mPresenter.getPlansNewsData(channelid,child_id,index);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Increment first: the first load-more after a refresh requests page 1.
        index++;
        if(child_id == -1){
            mPresenter.getNewsData(channelid, index);
        }else{
            mPresenter.getPlansNewsData(channelid,child_id,index);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter data are expected to be DataListBean items.
        WealthInfo.DataListBean bean = (WealthInfo.DataListBean) adapter.getData().get(position);
        if (bean != null) {
            // List items are jumped to with newsType 2 and this fragment's type as actionType.
            bean.setNewsType(2);
            bean.setActionType(type);
            NewsJumpUtil.newsJump(bean, getMContext());
            // Records the id as read under this type, so later responses mark it again through
            // CommonUtils.isReadState; the flag is also set on the bean at once so the redraw
            // shows it.
            CommonUtils.putReadInfo("" + bean.getNewsId(), type);
            bean.setIsread(1);
            wealthNewsAdapter.notifyDataSetChanged();
        }
    }

    private void recyclerViewAddBannerHeader() {
        // Inflated without a parent; the adapter adds it as the list header below.
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.banner_layout, null, false);
        wealthNewsBanner = view.findViewById(R.id.banner);

        // The height is (screen width minus 20dp in pixels) / 19 * 10, with integer division
        // first. For example, width 1080 with 20dp = 60px gives 1020 / 19 = 53, then 530.
        int height = (CommonUtils.getScreenWidth(getMContext()) - CommonUtils.dip2px(getMContext(), 20)) / 19 * 10;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        wealthNewsBanner.setLayoutParams(layoutParams);
        wealthNewsBanner.
                setImageLoader(new GlideImgLoader()).
                setBannerStyle(5).
                setIndicatorGravity(7).
                setImages(bannerPics).
                setBannerTitles(bannerTitles).
                setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Ignores positions past the picture list.
                        if (position >= bannerPics.size()) {
                            return;
                        }
                        // Builds a list bean from the banner so NewsJumpUtil handles banner clicks
                        // the same way as item clicks.
                        WealthInfo.DataListBean bean = new WealthInfo.DataListBean();
                        WealthInfo.BannerBean bannerBean = bannerBeanList.get(position);
                        // An empty actionType gives 0 for both newsType and actionType; otherwise
                        // the text must be numeric.
                        bean.setNewsType(CommonUtils.isEmpty(bannerBean.getActionType()) ? 0 : Integer.valueOf(bannerBean.getActionType()));
                        bean.setActionType(CommonUtils.isEmpty(bannerBean.getActionType()) ? 0 : Integer.valueOf(bannerBean.getActionType()));
                        // An empty commonId gives newsId 0; otherwise it is parsed as an int.
                        if (CommonUtils.isEmpty(bannerBean.getCommonId())) {
                            bean.setNewsId(0);
                        } else {
                            bean.setNewsId(Integer.parseInt(bannerBean.getCommonId()));
                        }
                        bean.setNewsTitle(bannerBean.getCarouselName());
                        bean.setNewsUrl(bannerBean.getAction());
                        NewsJumpUtil.newsJump(bean, getMContext());
                    }
                }).start();
        // Adds the banner as the adapter's header view.
        wealthNewsAdapter.setHeaderView(view);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Autoplay runs only while the fragment is visible; before the first banner exists there
        // is nothing to start or stop.
        if (isVisible){
            if (wealthNewsBanner != null) {
                wealthNewsBanner.startAutoPlay();
            }
        }else {
            if (wealthNewsBanner != null) {
                wealthNewsBanner.stopAutoPlay();
            }
        }
    }
}
