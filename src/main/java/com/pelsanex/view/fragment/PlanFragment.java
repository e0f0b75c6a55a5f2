/*
 * Builds a tabbed pager of channel pages. loadData asks the presenter for channels, and
 * receiveChannel passes the list to initChannel. initChannel adds one title and one page fragment
 * per channel, then sets up the tab strip and the ViewPager adapter. Titles and pages share
 * indices because both lists grow in the same loop; the strip takes its count from the fragment
 * list and its labels from the title list.
 */
package com.pelsanex.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelsanex.R;
import com.pelsanex.base.BaseMvpFragment;
import com.pelsanex.contract.PlanFragmentContract;
import com.pelsanex.presenter.PlanFragmentPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.view.activity.SearchActivity;
import com.pelsanex.view.adapter.NewsFragmentPagerAdapter;
import com.pelsanex.view.fragment.news.NewsFragment;
import com.pelsanex.view.fragment.plan.PlanOneFragment;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 功能:计划
 */
public class PlanFragment extends BaseMvpFragment<PlanFragmentContract.View, PlanFragmentPresenter> implements PlanFragmentContract.View {
    /**
     * The header, pager and tab strip are set by PlanFragment_ViewBinding and cleared on unbind.
     */
    ConstraintLayout headCl;
    ViewPager viewPager;
    MagicIndicator magicIndicator;
    Unbinder unbinder;
    //新闻标题
    private List<String> titleList;
    //新闻fragment
    private List<Fragment> fragments;

    public static PlanFragment newInstance() {
        return new PlanFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_plan;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(headCl);
        // Both lists are created here and appended to in initChannel, so they must exist before
        // the channel response arrives.
        titleList = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        mPresenter.getChannel();
    }

    @Override
    public PlanFragmentPresenter initPresenter() {
        return new PlanFragmentPresenter();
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
    public void receiveChannel(BaseListGenericResult<ChannelAllInfo> planInfos) {
        // Only the data list of the result is used.
        initChannel(planInfos.getData());
    }

    @Override
    public void receiveError() {

    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    public void onViewClicked() {
        Intent intent = new Intent(getMContext(), SearchActivity.class);
        intent.putExtra("type", 3);
        startActivity(intent);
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

    private void initChannel(List<ChannelAllInfo> listBaseData) {
        for (ChannelAllInfo channel : listBaseData) {
            titleList.add(channel.getName());
            // A childNum of "1" selects PlanOneFragment; any other value selects NewsFragment with
            // type 3. Both get the channel's action.
            if (channel.getChildNum().equals("1")) {
                fragments.add(PlanOneFragment.newInstance(channel.getAction()));
            } else {
                fragments.add(NewsFragment.newInstance(channel.getAction(), 3));
            }
        }
        // The tab strip is set up before the pager adapter; ViewPagerHelper.bind inside it links
        // the two.
        initMagicIndicator8();
        //设置ViewPager
        setViewPager(titleList, fragments);
    }


    private void initMagicIndicator8() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // A pivot of 0.5 scrolls the selected tab toward the middle of the strip. Follow-touch off
        // keeps the strip from tracking the finger while a page is dragged.
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setmMarginLeftAndRight(CommonUtils.dip2px(getMContext(), 20));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count comes from the fragment list, which has the same length as titleList.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_white));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_red));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a white rounded background around the selected title, with a 2dp radius,
                // 8dp horizontal padding and 1dp vertical padding.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(getResources().getColor(R.color.color_white));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 8));
                indicator.setVerticalPadding(UIUtil.dip2px(context, 1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Page changes in the pager drive the indicator's selection and scrolling.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void setViewPager(List<String> titleList, List<Fragment> fragments) {
        // The child fragment manager is used because the pages live inside this fragment.
        NewsFragmentPagerAdapter fragmentPagerAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), titleList, fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        // The offscreen limit equals the page count, so every channel page stays alive once built;
        // with 5 channels the limit is 5.
        viewPager.setOffscreenPageLimit(fragments.size());
    }
}
