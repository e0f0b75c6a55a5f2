/*
 * Shows a screen with an optional header above a four-column grid of entries, all filled from one
 * presenter response. The header is a rotating banner plus one wide image. Both loadData and
 * pull-to-refresh call mPresenter.getMoreData, and the presenter answers through
 * getMoreData(MoreInfo). That callback stops the refresh spinner, rebuilds the header from the
 * response kept in headMoreInfo and swaps in the new grid data. A tap on a grid cell, a banner
 * slide or the middle image is turned into a WealthInfo.DataListBean and handed to
 * NewsJumpUtil.newsJump.
 */
package com.pelsanex.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpFragment;
import com.pelsanex.contract.MoreFragmentContract;
import com.pelsanex.customview.banner.NormalBanner;
import com.pelsanex.customview.banner.listener.OnBannerListener;
import com.pelsanex.presenter.MoreFragmentPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.GlideImgLoader;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.utils.NewsJumpUtil;
import com.pelsanex.view.activity.SearchActivity;
import com.pelsanex.view.adapter.MoreAdapter;
import com.pelsanex.view.info.MoreInfo;
import com.pelsanex.view.info.WealthInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own grid click listener, refresh listener and presenter view, so all three callbacks
 * land on this instance.
 */
public class MoreFragment extends BaseMvpFragment<MoreFragmentContract.View, MoreFragmentPresenter> implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, MoreFragmentContract.View {
    /**
     * The header container, grid and refresh layout are set by MoreFragment_ViewBinding when
     * onCreateView binds, and are set back to null on unbind.
     */
    ConstraintLayout headCl;
    RecyclerView moreRecycleview;
    SwipeRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Looked up inside the header each time the header is inflated; getMoreData releases the
     * previous instance before a new header is built.
     */
    private NormalBanner moreBanner;
    //按钮布局
    private List<MoreInfo.DataListBean> moreData;
    private MoreAdapter moreAdapter;
    /**
     * The image and title lists stay index-aligned with headMoreInfo's banner entries. They are
     * handed to the banner in addBannerHeader and cleared and refilled on each response that has
     * header content.
     */
    private List<String> bannerPics;
    private List<String> bannerTitles;
    private boolean isBannerAddHeader = false;
    /**
     * Holds the last response that had banner or middle-image content. The header builders and
     * their click handlers read from it, so it must be set before initRecycleViewHead runs.
     */
    private MoreInfo headMoreInfo;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(headCl);
        initRecycleView();
    }

    @Override
    public void onRefresh() {
        mPresenter.getMoreData();
    }

    @Override
    protected void loadData() {
        mPresenter.getMoreData();
    }

    public void onViewClicked() {
        Intent intent = new Intent(getMContext(), SearchActivity.class);
        // Passes search type 4 to SearchActivity; PlanFragment passes 3 from its own search bar.
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    @Override
    public MoreFragmentPresenter initPresenter() {
        return new MoreFragmentPresenter();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry is taken from adapter.getData() at the clicked position; a null entry is
        // ignored.
        MoreInfo.DataListBean dataListBean = (MoreInfo.DataListBean) adapter.getData().get(position);
        if (dataListBean != null) {
            WealthInfo.DataListBean bean = new WealthInfo.DataListBean();
            // An empty link_path picks news type 2 with jzUrl as the target; otherwise it picks
            // type 1 with link_path. For example, link_path "" with jzUrl set gives newsType 2 and
            // newsUrl = jzUrl. Action type is fixed at 4 for grid taps, and the matrix id becomes
            // the news id.
            bean.setNewsType(CommonUtils.isEmpty(dataListBean.getLink_path()) ? 2 : 1);
            bean.setActionType(4);
            bean.setNewsId(dataListBean.getMatrix_id());
            bean.setNewsUrl(CommonUtils.isEmpty(dataListBean.getLink_path()) ? dataListBean.getJzUrl() : dataListBean.getLink_path());
            NewsJumpUtil.newsJump(bean, getMContext());
        }

    }

    private void initRecycleView() {
        //banner轮播图
        bannerPics = new ArrayList<>();
        bannerTitles = new ArrayList<>();
        moreData = new ArrayList<>();
        // Four items per row. The adapter starts on an empty list and is given real data in
        // getMoreData.
        moreRecycleview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        moreAdapter = new MoreAdapter(moreData);
        moreRecycleview.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Inflates a fresh header on each call and fills both parts from headMoreInfo; each part hides
     * itself when its data is missing.
     */
    private void initRecycleViewHead() {
        View headView = LayoutInflater.from(getMContext()).inflate(R.layout.head_banner_layout, null);
        //banner
        addBannerHeader(headView);
        //中间图片
        addMiddleView(headView);
        moreAdapter.setHeaderView(headView);
    }

    private void addBannerHeader(View headView) {
        moreBanner = headView.findViewById(R.id.more_banner);
        // With no banner entries, the banner is hidden and image loading and click wiring are
        // skipped.
        if (headMoreInfo.getBanner() == null || headMoreInfo.getBanner().size() == 0) {
            moreBanner.setVisibility(View.GONE);
            return;
        }
        moreBanner.setVisibility(View.VISIBLE);
        //设置轮播图宽高
        int dis = CommonUtils.getScreenWidth(getMContext()) - CommonUtils.dip2px(getMContext(), 20);
        // Height is ten nineteenths of the width left after a 20dp inset. Integer division runs
        // first, so a width of 1020 gives 1020/19 = 53, then 530.
        int height = dis / 19 * 10;
        LinearLayout.LayoutParams bannerparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        moreBanner.setLayoutParams(bannerparams);
        moreBanner.setImageLoader(new GlideImgLoader())
                .setImages(bannerPics)
                .setBannerStyle(5)
                .setIndicatorGravity(7)
                .setBannerTitles(bannerTitles)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Clicks past the end of the current banner list are ignored.
                        if (position >= headMoreInfo.getBanner().size()) {
                            return;
                        }
                        WealthInfo.DataListBean homeBean = new WealthInfo.DataListBean();
                        WealthInfo.BannerBean bean = headMoreInfo.getBanner().get(position);
                        // An empty actionType gives 0 for both news type and action type;
                        // otherwise the same parsed number fills both.
                        homeBean.setNewsType(CommonUtils.isEmpty(bean.getActionType()) ? 0 : Integer.valueOf(bean.getActionType()));
                        homeBean.setActionType(CommonUtils.isEmpty(bean.getActionType()) ? 0 : Integer.valueOf(bean.getActionType()));
                        // An empty commonId maps to news id 0.
                        if (CommonUtils.isEmpty(bean.getCommonId())) {
                            homeBean.setNewsId(0);
                        } else {
                            homeBean.setNewsId(Integer.parseInt(bean.getCommonId()));
                        }
                        homeBean.setNewsTitle(bean.getCarouselName());
                        homeBean.setNewsUrl(bean.getAction());
                        NewsJumpUtil.newsJump(homeBean, getMContext());
                    }
                })
                .start();
    }

    private void addMiddleView(View headView) {
        RelativeLayout imgRl = headView.findViewById(R.id.head_middle_rl);
        // The middle area is hidden when there is no single image or its image URL is empty.
        if (headMoreInfo.getSingleImg() == null || CommonUtils.isEmpty(headMoreInfo.getSingleImg().getCarouselImg())) {
            imgRl.setVisibility(View.GONE);
            return;
        }
        imgRl.setVisibility(View.VISIBLE);
        //设置中间图片宽高
        int dis = CommonUtils.getScreenWidth(getMContext()) - CommonUtils.dip2px(getMContext(), 20);
        // Height is half of the inset width, so 1020 gives 510, and the qb_px_10 dimension is used
        // as the margin on every side.
        int height = dis / 2;
        LinearLayout.LayoutParams headparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        headparams.setMargins((int) getResources().getDimension(R.dimen.qb_px_10), (int) getResources().getDimension(R.dimen.qb_px_10),
                (int) getResources().getDimension(R.dimen.qb_px_10), (int) getResources().getDimension(R.dimen.qb_px_10));
        imgRl.setLayoutParams(headparams);
        RoundedImageView headImg = headView.findViewById(R.id.head_more_img);
        TextView headTitle = headView.findViewById(R.id.middle_txt);
        headTitle.setText(headMoreInfo.getSingleImg().getCarouselName());
        // Loads the image with icon_placeholder_big shown as the placeholder.
        GlideUtils.with(getMContext(), headMoreInfo.getSingleImg().getCarouselImg(), R.drawable.icon_placeholder_big, headImg);
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the jump bean the same way a banner click does. It reads headMoreInfo at
                // tap time, so it uses whichever response was stored last.
                WealthInfo.DataListBean homeBean = new WealthInfo.DataListBean();
                homeBean.setNewsType(CommonUtils.isEmpty(headMoreInfo.getSingleImg().getActionType()) ?
                        0 : Integer.valueOf(headMoreInfo.getSingleImg().getActionType()));
                homeBean.setActionType(CommonUtils.isEmpty(headMoreInfo.getSingleImg().getActionType()) ?
                        0 : Integer.valueOf(headMoreInfo.getSingleImg().getActionType()));
                homeBean.setNewsId(CommonUtils.isEmpty(headMoreInfo.getSingleImg().getCommonId()) ? 0 : Integer.parseInt(headMoreInfo.getSingleImg().getCommonId()));
                homeBean.setNewsUrl(headMoreInfo.getSingleImg().getAction());
                homeBean.setNewsTitle(headMoreInfo.getSingleImg().getCarouselName());
                LogUtils.getResult(homeBean);
                NewsJumpUtil.newsJump(homeBean, getMContext());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void getMoreData(MoreInfo info) {
        // Every response first ends the pull-to-refresh animation.
        receiveError();
        // The header is rebuilt when there is at least one banner entry or a single image.
        // Otherwise all header views are removed and headMoreInfo keeps its previous value.
        if ((info.getBanner() != null && info.getBanner().size() > 0) || info.getSingleImg() != null) {
            if (moreBanner != null) {
                // Releases the previous banner before its image and title lists are cleared and
                // refilled.
                moreBanner.releaseBanner();
            }
            bannerTitles.clear();
            bannerPics.clear();
            headMoreInfo = info;
            //设置Banner数据
            for (int i = 0; info.getBanner() != null && i < info.getBanner().size(); i++) {
                bannerTitles.add(info.getBanner().get(i).getCarouselName());
                bannerPics.add(info.getBanner().get(i).getCarouselImg());
            }
            //添加Banner到头布局
            initRecycleViewHead();

        } else {
            moreAdapter.removeAllHeaderView();
        }
        // A null data list keeps the current grid contents.
        if (info.getDataList() != null) {
            // Replaces the list reference and hands the new list to the adapter.
            moreData = info.getDataList();
            moreAdapter.setNewData(moreData);
        }
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    public void receiveError() {
        // Stops the refresh spinner; getMoreData also calls this on a successful response.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView; unbinding a second time throws in the binding
        // class.
        unbinder.unbind();
    }
}
