/*
 * Shows one channel's sub-channels as swipeable tabs, each page a NewsFragment. loadData asks the
 * presenter for the sub-channels of the channel id from the arguments. receiveTwoChannel passes
 * the list to initChannel, which fills titleList and fragments in step. It then builds the tab
 * indicator and the ViewPager over those lists, and the two stay in sync through ViewPagerHelper.
 * initViewsAndEvents must run before a response arrives, since it creates both lists.
 */
package com.pelsanex.view.fragment.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.pelsanex.R;
import com.pelsanex.base.BaseMvpFragment;
import com.pelsanex.contract.PlanOneFragmentContract;
import com.pelsanex.presenter.PlanOneFragmentPresenter;
import com.pelsanex.view.adapter.NewsFragmentPagerAdapter;
import com.pelsanex.view.fragment.news.NewsFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PlanOneFragment extends BaseMvpFragment<PlanOneFragmentContract.View, PlanOneFragmentPresenter> implements PlanOneFragmentContract.View {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int channelid;
    /**
     * Pages and their tab titles, kept at matching positions.
     */
    private List<Fragment> fragments;
    private List<String> titleList;

    public static PlanOneFragment newInstance(int channelid) {
        PlanOneFragment planOneFragment = new PlanOneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", channelid);
        planOneFragment.setArguments(bundle);
        return planOneFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_plan_one;
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing argument falls back to channel 0.
        channelid = getArguments().getInt("channel_id", 0);
        titleList = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        mPresenter.getTwoChannel(channelid);
    }

    @Override
    public PlanOneFragmentPresenter initPresenter() {
        return new PlanOneFragmentPresenter();
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void receiveTwoChannel(BaseListGenericResult<ChannelAllInfo> baseListGenericResult) {
        // Errors and loading states are ignored; only a successful response builds the tabs.
        initChannel(baseListGenericResult.getData());
    }

    @Override
    public void receiveError() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    private void initMagicIndicator8() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With pivot scrolling at 0.5, the tab bar scrolls so the selected title sits near the
        // horizontal middle.
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from fragments, and a null list shows no tabs.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title shifts between the normal and the selected color as pages change.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.txt_color3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the matching page; index is final so that it can
                        // be captured here.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 20dp width set below rather than
                // the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's start edge accelerates and its end edge decelerates, so it stretches
                // while moving between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.app_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection events.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void setViewPager(List<String> titleList, List<Fragment> fragments) {
        NewsFragmentPagerAdapter mNewsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), titleList, fragments);
        viewPager.setAdapter(mNewsFragmentPagerAdapter);
        // The limit equals the page count, so with four sub-channels all four NewsFragments stay
        // alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void initChannel(List<ChannelAllInfo> dataBeans) {
        // Each sub-channel adds its title and a NewsFragment at the same index. The sub-channel's
        // action is passed as the child id with type 3, so those pages request plan news.
        for (ChannelAllInfo bean : dataBeans) {
            titleList.add(bean.getName());
            fragments.add(NewsFragment.newInstance(channelid, bean.getAction(), 3));
        }
        // Both lists are filled before the indicator and pager are built, since each reads its
        // count and titles from them.
        initMagicIndicator8();
        setViewPager(titleList, fragments);
    }
}
