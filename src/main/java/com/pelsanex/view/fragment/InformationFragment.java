/*
 * Shows news channels as tabs above a ViewPager, with one NewsFragment page per shown channel, and
 * lets the user manage which channels are shown. initChannel splits the server list into shown and
 * other channels. It keeps every fixed channel shown and appends the channels remembered in a
 * saved "showChannel" JSON string. It then writes "AllChannel", "showChannel" and "otherChannel"
 * to SPUtils and builds the tabs and the pager. The channel button passes both lists to
 * ChannelActivity; on RESULT_OK, onActivityResult reads the two lists back from SPUtils and
 * rebuilds tabs and pages from them. titleList and fragments stay parallel, index for index.
 */
package com.pelsanex.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpFragment;
import com.pelsanex.constants.ApiConstants;
import com.pelsanex.contract.InformationFragmentContract;
import com.pelsanex.presenter.InformationFragmentPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.activity.ChannelActivity;
import com.pelsanex.view.activity.SearchActivity;
import com.pelsanex.view.adapter.NewsFragmentPagerAdapter;
import com.pelsanex.view.fragment.news.NewsFragment;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;

import java.io.Serializable;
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

public class InformationFragment extends BaseMvpFragment<InformationFragmentContract.View, InformationFragmentPresenter> implements InformationFragmentContract.View {
    /**
     * Request code for ChannelActivity; onActivityResult reacts only to results carrying it.
     */
    private static final int CHANNEL = 10000;
    Unbinder unbinder;
    ConstraintLayout headCl;
    ImageView channelImg;
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titleList;
    /**
     * Channels currently shown as tabs, in tab order; stored as "showChannel".
     */
    private List<ChannelAllInfo> showChannel;
    /**
     * Channels not shown; passed to ChannelActivity and stored as "otherChannel".
     */
    private List<ChannelAllInfo> otherChannel;

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(headCl);
        titleList = new ArrayList<>();
        fragments = new ArrayList<>();
        showChannel = new ArrayList<>();
        otherChannel = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        // Unlike HomeFragment, there is no network check; receiveChannel passes the data straight
        // to initChannel.
        mPresenter.getChannel();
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
    public InformationFragmentPresenter initPresenter() {
        return new InformationFragmentPresenter();
    }

    @Override
    public void receiveChannel(BaseListGenericResult<ChannelAllInfo> resultData) {
        List<ChannelAllInfo> data = resultData.getData();
        initChannel(data);

    }

    @Override
    public void receiveError() {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_information;
    }

    private void initMagicIndicator8() {
        // A new navigator on each call, so a rebuild after channel edits replaces the old tabs
        // completely.
        CommonNavigator commonNavigator7 = new CommonNavigator(getActivity());
        commonNavigator7.setEnablePivotScroll(true);
        commonNavigator7.setScrollPivotX(0.5f);
        commonNavigator7.setFollowTouch(false);
        commonNavigator7.setmMarginLeftAndRight(CommonUtils.dip2px(getMContext(), 50));
        commonNavigator7.setAdapter(new CommonNavigatorAdapter() {


            IPagerTitleView commonPagerTitleView;


            @Override
            public int getCount() {
                // The tab count follows the page list, so titles and pages stay in step.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                ((ColorTransitionPagerTitleView) commonPagerTitleView).setText(titleList.get(index));
                ((ColorTransitionPagerTitleView) commonPagerTitleView).setNormalColor(getResources().getColor(R.color.color_white));
                ((ColorTransitionPagerTitleView) commonPagerTitleView).setSelectedColor(getResources().getColor(R.color.color_red));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to the same index.
                        viewPager.setCurrentItem(index);

                    }
                });
                return commonPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(getResources().getColor(R.color.color_white));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 8));
                indicator.setVerticalPadding(UIUtil.dip2px(context, 1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator7);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Kept so onActivityResult can call notifyDataSetChanged on the adapter it has just built.
     */
    private NewsFragmentPagerAdapter newsAdapter;

    /**
     * 指定位置下的ViewPager
     *
     * @param titleList    List<String>  从0 ~ size-1
     * @param fragmentList List<Fragment>  从0 ~ size-1
     */
    private void setViewPager(List<String> titleList, List<Fragment> fragmentList) {
        newsAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(newsAdapter);
        // Keeps every shown channel page in memory instead of recreating pages when tabs change.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);


        return v;
    }

    /**
     * Chooses the action by view id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.channel_img://频道管理
                Intent intent = new Intent(getActivity(), ChannelActivity.class);
                // Both lists go in as Serializable extras, so ChannelAllInfo has to be
                // serializable for the intent to carry them.
                intent.putExtra("showChannel", (Serializable) showChannel);
                intent.putExtra("otherChannel", (Serializable) otherChannel);
                // Started for a result with CHANNEL, so the edited lists are reloaded on return.
                startActivityForResult(intent, CHANNEL);
                break;
            case R.id.ll_search://搜索
                Intent intentSearch = new Intent(getMContext(), SearchActivity.class);
                // Sends a "type" of 2, where HomeFragment sends 1.
                intentSearch.putExtra("type", 2);
                startActivity(intentSearch);
                break;
        }

    }

    /**
     * Traced with a saved list [A, B, C] and server data [F (fixed), A, C, D]: F is added first,
     * and any saved entry named F is dropped. Saved A and C, still on the server, follow in saved
     * order, while B, gone from the server, is lost. Shown becomes [F, A, C] and other becomes
     * [D]. With no saved list, the fixed channels are shown and the rest go to other.
     */
    private void initChannel(List<ChannelAllInfo> data) {
        // Replaces the stored full channel list with this response as JSON.
        SPUtils.getInstance().remove("AllChannel");
        String allJson = JSON.toJSONString(data);
        SPUtils.getInstance().put("AllChannel", allJson);
        LogUtils.d("AllChannel==" + allJson);
        String showJson = SPUtils.getInstance().getString("showChannel", "");
        LogUtils.d("initChannel=====" + showJson);
        // An empty string means no shown list has been saved yet.
        if (showJson.equals("")) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIfFasten() == 1) {
                    // Adds one to the shared ApiConstants.channelMax counter for each fixed
                    // channel placed in the shown list.
                    ApiConstants.channelMax++;
                    showChannel.add(data.get(i));
                    titleList.add(data.get(i).getName());

                    fragments.add(NewsFragment.newInstance(data.get(i).getAction(), 2));

                } else {
                    otherChannel.add(data.get(i));
                }
            }
        } else {
            // Local list of saved shown channels; it shadows the field, which is why the field is
            // written through this.
            List<ChannelAllInfo> showChannel = JSONArray.parseArray(showJson, ChannelAllInfo.class);
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIfFasten() == 1) {
                    for (int j = 0; j < showChannel.size(); j++) {
                        // Drops saved entries that share the fixed channel's name, so the next
                        // loop does not add that channel a second time.
                        if (showChannel.get(j).getName().equals(data.get(i).getName())) {
                            showChannel.remove(j);
                        }
                    }
                    ApiConstants.channelMax++;
                    this.showChannel.add(data.get(i));
                    titleList.add(data.get(i).getName());
                    fragments.add(NewsFragment.newInstance(data.get(i).getAction(), 2));

                }
            }
            // Appends saved channels in saved order, but only those whose name is still in the
            // server data; matching is by name, not by id.
            for (int i = 0; i < showChannel.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    if (showChannel.get(i).getName().equals(data.get(j).getName())) {
                        this.showChannel.add(showChannel.get(i));
                        titleList.add(showChannel.get(i).getName());
                        fragments.add(NewsFragment.newInstance(showChannel.get(i).getAction(), 2));
                    }
                }
            }
            // Collects the server entries already shown, so the rest can become otherChannel.
            List<ChannelAllInfo> alreadyShown = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < this.showChannel.size(); j++) {
                    if (data.get(i).getName().equals(this.showChannel.get(j).getName())) {
                        alreadyShown.add(data.get(i));
                    }
                }
            }
            // Removes them from the list passed in, so the caller's data list changes too.
            data.removeAll(alreadyShown);
            otherChannel.addAll(data);
        }

        // Saves the new split, so the next call finds this shown list under "showChannel".
        String showChannelJson = JSON.toJSONString(this.showChannel);
        SPUtils.getInstance().put("showChannel", showChannelJson);
        LogUtils.d("otherJson---------" + showChannelJson);
        String allOtherJson = JSON.toJSONString(otherChannel);
        LogUtils.d("otherJson" + allOtherJson);
        SPUtils.getInstance().put("otherChannel", allOtherJson);
        initMagicIndicator8();
        setViewPager(titleList, fragments);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANNEL:
                if (resultCode == Activity.RESULT_OK) {
                    // Both lists come from SPUtils, not from the returned intent, so they hold
                    // whatever was last written under these keys.
                    String showJson = SPUtils.getInstance().getString("showChannel", "");
                    String allOtherJson = SPUtils.getInstance().getString("otherChannel", "");
                    LogUtils.d("=channel=" + showJson);

                    otherChannel = JSONArray.parseArray(allOtherJson, ChannelAllInfo.class);
                    showChannel = JSONArray.parseArray(showJson, ChannelAllInfo.class);
                    // Rebuilds titles and pages from scratch in the saved order, and replaces the
                    // navigator and adapter as well.
                    fragments.clear();
                    titleList.clear();
                    for (int i = 0; i < showChannel.size(); i++) {
                        titleList.add(showChannel.get(i).getName());
                        fragments.add(NewsFragment.newInstance(showChannel.get(i).getAction(), 2));
                    }
                    initMagicIndicator8();
                    setViewPager(titleList, fragments);
                    newsAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields that ButterKnife bound in onCreateView.
        unbinder.unbind();
    }
}
