/*
 * One screen serves both the saved-items list and the browsing history, chosen by the "actionType"
 * intent extra. It builds four tabs, each a CollectHistoryFragment given the action type and a
 * category number. A MagicIndicator tab strip is linked to the ViewPager, so tapping a title
 * switches pages and swiping moves the highlight. The titles and fragments lists are filled in
 * step and must stay the same length. The tab count comes from fragments, while each label is read
 * from titleList at the same index.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.view.adapter.NewsFragmentPagerAdapter;
import com.pelsanex.view.fragment.collectandhistory.CollectHistoryFragment;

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

/**
 * 我的收藏(actionType 1) / 浏览历史(actionType 2)，每个分类一个标签：1 会议 2 资讯 3 规划 4 更多
 */
public class MyCollectionAndHistoryActivity extends FragmentActivity {

    ImageView imgBack;
    TextView titleTxt;
    MagicIndicator magicIndicator;
    ViewPager viewPager;

    private List<Fragment> fragments;
    private List<String> titleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_and_history);
        ButterKnife.bind(this);
        // Defaults to 1 when the extra is absent; any other value shows the history title.
        int actionType = getIntent().getIntExtra("actionType", 1);
        titleTxt.setText(actionType == 1 ? "我的收藏" : "浏览历史");
        titleList = new ArrayList<>();
        fragments = new ArrayList<>();
        String[] titles = {"会议", "资讯", "规划", "更多"};
        for (int i = 0; i < titles.length; i++) {
            titleList.add(titles[i]);
            // Categories are 1-based: the tab at index 2 gets category 3.
            fragments.add(CollectHistoryFragment.newInstance(actionType, i + 1));
        }
        // Must run after both lists are filled, since the navigator adapter reads them.
        initMagicIndicator();
        viewPager.setAdapter(new NewsFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragments));
        // A limit equal to the page count keeps all four fragments alive instead of recreating
        // them on swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.txt_color3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_color));
                // Because index is final, each title's listener keeps its own page number.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws the underline at the fixed 20 dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's leading edge speeds up and its trailing edge slows down, which makes
                // it stretch during swipes.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.app_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void onViewClicked() {
        finish();
    }
}
