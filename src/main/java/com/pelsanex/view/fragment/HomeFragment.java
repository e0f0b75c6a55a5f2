/*
 * Shows a row of channel tabs above a ViewPager, with one MeetFragment page per channel, and keeps
 * a red dot on each tab in step with notice events. loadData asks the presenter for channels, or
 * shows an error view that retries on tap when there is no network. A successful receiveChannel
 * feeds initChannel, which refills the parallel lists of titles, pages and starting dot states,
 * then builds the tab navigator and the pager adapter. While building the tabs, getTitleView
 * collects each badge view into badgePagerTitleViews. channelRedState later uses that list to
 * switch dots by channel id, or reloads everything when the event's channel count differs from the
 * tab count. The EventBus registration lasts from initViewsAndEvents to onDestroy.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpFragment;
import com.pelsanex.contract.HomeFragmentContract;
import com.pelsanex.customview.BadgePagerTitleView2;
import com.pelsanex.event.MeetEvent;
import com.pelsanex.event.RedStateEvent;
import com.pelsanex.presenter.HomeFragmentPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.activity.SearchActivity;
import com.pelsanex.view.adapter.NewsFragmentPagerAdapter;
import com.pelsanex.view.fragment.home.MeetFragment;
import com.pelsanex.view.info.BaseGenericResult;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomeFragmentContract.View, HomeFragmentPresenter> implements HomeFragmentContract.View {

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, and
     * that clears the view fields below.
     */
    Unbinder unbinder;
    /**
     * View fields filled by HomeFragment_ViewBinding through ButterKnife; they are null before
     * binding and again after onDestroyView.
     */
    ConstraintLayout headCl;
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    RelativeLayout rlContent;
    LinearLayout llSearch;
    FrameLayout framelayout;
    /**
     * Pages of the ViewPager, one MeetFragment per channel, at the same index as titleList,
     * haveRedList and channelAllInfos.
     */
    private List<Fragment> fragments;

    private List<String> titleList;
    private CommonNavigator commonNavigator7;
    /**
     * Index of the current page, written both by tab clicks and by the page-change listener added
     * in setViewPager.
     */
    private int select_index = 0;

    /**
     * Badge title views in the order the navigator creates them; channelRedState walks this list
     * to turn red dots on and off, so it is emptied whenever the tabs are rebuilt.
     */
    List<BadgePagerTitleView2> badgePagerTitleViews = new ArrayList<>();


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initMarginTopView(headCl);
        titleList = new ArrayList<>();
        fragments = new ArrayList<>();
        // These lists must exist before a channel response arrives, because initChannel clears and
        // refills them instead of creating them.
        haveRedList = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        initErrorView(framelayout, rlContent);
        // Without a network no request is made; the error view's click listener makes the same
        // getChannel request when tapped.
        if (!NetUtils.isNetworkAvailable(getContext())) {
            showErrorView(4, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getChannel();
                }
            });
        } else {
            LogUtils.d("==loadData===");
            mPresenter.getChannel();
        }
    }


    /**
     * Runs on the main thread because it touches title views. The event's channel count picks the
     * action: a count that differs from the tab count reloads the channels (5 tabs, event says 6 →
     * getChannel), while an equal count only refreshes the dots. With no tabs yet and a non-zero
     * count, neither branch runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void channelRedState(RedStateEvent redStateEvent) {
        if (titleList.size() != 0 && titleList.size() != redStateEvent.getMainStateInfo().getChannelTypeNum()) {
            badgePagerTitleViews.clear();
            mPresenter.getChannel();
            LogUtils.d("===getChannelgetChannelgetChannelgetChannel===");
        } else if (titleList.size() == redStateEvent.getMainStateInfo().getChannelTypeNum()) {
            EventBus.getDefault().post(new MeetEvent());
            List<String> channelNotice = redStateEvent.getMainStateInfo().getChannelNotice();
            // Every badge is reset first, then only views whose channel id appears in the notice
            // list are marked; for example, notices ["12"] leave a dot only on the tab whose id is
            // 12.
            if (channelNotice.size() > 0) {
                for (int i = 0; i < badgePagerTitleViews.size(); i++) {
                    badgePagerTitleViews.get(i).isHaveRed = false;
                    badgePagerTitleViews.get(i).isShowBadgeView();
                }
                for (int i = 0; i < channelNotice.size(); i++) {
                    for (int j = 0; j < badgePagerTitleViews.size(); j++) {
                        if (Integer.valueOf(channelNotice.get(i)) == badgePagerTitleViews.get(j).getChannelId()) {
                            badgePagerTitleViews.get(j).isHaveRed = true;
                            badgePagerTitleViews.get(j).isShowBadgeView();
                        }
                    }
                }

            } else {
                // An empty notice list clears every dot.
                for (int i = 0; i < badgePagerTitleViews.size(); i++) {
                    badgePagerTitleViews.get(i).isHaveRed = false;
                    badgePagerTitleViews.get(i).isShowBadgeView();
                }
            }
        }
    }


    @Override
    public HomeFragmentPresenter initPresenter() {
        return new HomeFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout; binding has to use that same view so the fields are
        // set before anything reads them.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields set by HomeFragment_ViewBinding and removes its search click
        // listener.
        unbinder.unbind();
    }

    /**
     * Latest server channel list; getTitleView reads each tab's channel id from it by index.
     */
    List<ChannelAllInfo> channelAllInfos;

    /**
     * Rebuilds the channel state in place from a fresh server list, then rebuilds the tabs and
     * pages; runs on each response with state 1.
     */
    private void initChannel(List<ChannelAllInfo> resultData) {
        channelAllInfos = resultData;
        titleList.clear();
        fragments.clear();
        haveRedList.clear();
        for (ChannelAllInfo info : resultData) {
            titleList.add(info.getName());
            fragments.add(MeetFragment.newInstance(info.getAction()));
            // Only the string "1" marks a channel as starting with a dot; any other value gives
            // false.
            if (info.getIfNotice().equals("1")) {
                haveRedList.add(true);
            } else {
                haveRedList.add(false);
            }
        }
        // Stores the channel count in SPUtils under "channelTypeNum".
        SPUtils.getInstance().put("channelTypeNum", titleList.size());
        // Removes the listeners left by the previous ViewPagerHelper.bind and setViewPager, so
        // each rebuild leaves just one set instead of piling them up.
        viewPager.clearOnPageChangeListeners();
        initMagicIndicator8();
        setViewPager(titleList, fragments);
    }

    /**
     * Starting red-dot state for each channel, parallel to titleList.
     */
    private List<Boolean> haveRedList;

    private void initMagicIndicator8() {
        // Emptied because getTitleView appends every view it creates; without this, a rebuild
        // would keep stale views that channelRedState would go on updating.
        badgePagerTitleViews.clear();
        LogUtils.d("initMagicIndicator8======");
        commonNavigator7 = new CommonNavigator(getActivity());
        commonNavigator7.setEnablePivotScroll(true);
        commonNavigator7.setScrollPivotX(0.5f);
        commonNavigator7.setmMarginLeftAndRight(CommonUtils.dip2px(getMContext(), 20));
        commonNavigator7.setFollowTouch(false);
        commonNavigator7.setAdapter(new CommonNavigatorAdapter() {

            IPagerTitleView commonPagerTitleView;


            @Override
            public int getCount() {
                // The tab count follows the fragment list, so titles and pages stay in step.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a colour-changing title wrapped in a badge view. The badge starts
                // from haveRedList and carries the channel's action as its id, which is matched
                // against notice ids.
                BadgePagerTitleView2 badgePagerTitleView2 = new BadgePagerTitleView2(context);

                commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                ((ColorTransitionPagerTitleView) commonPagerTitleView).setText(titleList.get(index));
                ((ColorTransitionPagerTitleView) commonPagerTitleView).setNormalColor(getResources().getColor(R.color.color_white));
                ((ColorTransitionPagerTitleView) commonPagerTitleView).setSelectedColor(getResources().getColor(R.color.color_red));
                badgePagerTitleView2.setInnerPagerTitleView(commonPagerTitleView);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the index before switching pages; the page listener records it
                        // for swipes.
                        select_index = index;
                        viewPager.setCurrentItem(index);
                    }
                });

                badgePagerTitleView2.isHaveRed = haveRedList.get(index);
                badgePagerTitleView2.setChannelId(channelAllInfos.get(index).getAction());

                badgePagerTitleView2.setSelectView(LayoutInflater.from(context).inflate(R.layout.simple_white_dot_badge_layout, null));
                badgePagerTitleView2.setUnSelectView(LayoutInflater.from(context).inflate(R.layout.simple_white_dot_badge_layout, null));


                // Places the dot 8 dp to the right of the title text and level with its top.
                badgePagerTitleView2.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 8)));
                badgePagerTitleView2.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                badgePagerTitleViews.add(badgePagerTitleView2);
                return badgePagerTitleView2;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(getResources().getColor(R.color.color_white));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 4));
                indicator.setVerticalPadding(UIUtil.dip2px(context, 1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator7);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 指定位置下的ViewPager
     *
     * @param titleList    List<String>  从0 ~ size-1
     * @param fragmentList List<Fragment>  从0 ~ size-1
     */
    private void setViewPager(List<String> titleList, List<Fragment> fragmentList) {
        NewsFragmentPagerAdapter viewPagerAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        // Installs a new adapter and then keeps every channel page alive, so switching tabs does
        // not recreate pages; six channels keep all six MeetFragments attached.
        viewPager.setAdapter(viewPagerAdapter);
        // 设置缓存界面数目
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Added once per call; initChannel clears the old listeners before calling this.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select_index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void receiveChannel(BaseGenericResult resultData) {

        // Acts only when state is 1; for any other state nothing changes, and an error view shown
        // earlier stays up.
        if (resultData.getState() == 1) {
            hideErrorView();
            // Converts the raw data into ChannelAllInfo objects before the rebuild.
            List<ChannelAllInfo> listData = CommonUtils.getListData(resultData.getData(), ChannelAllInfo.class);
            initChannel(listData);

        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * Shows the error view with no retry listener.
     */
    @Override
    public void receiveError() {
        showErrorView(7, null);
    }

    /**
     * Called by HomeFragment_ViewBinding when the search row is clicked; opens SearchActivity with
     * a "type" extra of 1.
     */
    public void onViewClicked() {
        Intent intent = new Intent(getMContext(), SearchActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("onActivityResult");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }
}
