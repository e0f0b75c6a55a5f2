/*
 * Bottom tab bar that pairs its AlphaTabView children with ViewPager pages by order: clicks switch
 * pages, page changes recolor the tabs, and a click on tab 0 while BaseApplication reports no
 * login goes to the listener instead of switching.
 */
package com.pelsanex.customview.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsanex.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部tab栏：子view为AlphaTabView，与ViewPager绑定；
 * 未登录时点击首页(需要登录的tab)不切换，回调onLoginStateListener.onLogin
 */
public class AlphaTabsIndicator extends LinearLayout {

    /**
     * 需要登录才能进入的tab：首页(会议)
     */
    private static final int LOGIN_TAB = 0;

    private ViewPager mViewPager;
    private List<AlphaTabView> mTabViews = new ArrayList<>();
    private onLoginStateListener mOnLoginStateListener;

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Rebuilt on each call; the index counts only AlphaTabView children, so other children
        // between tabs do not shift page numbers.
        mTabViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                final int position = mTabViews.size();
                mTabViews.add((AlphaTabView) child);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This click does not switch tabs; the listener, if set, gets the tab
                        // position.
                        if (position == LOGIN_TAB && !BaseApplication.isLogin()) {
                            if (mOnLoginStateListener != null) {
                                mOnLoginStateListener.onLogin(position);
                            }
                            return;
                        }
                        setTabCurrenItem(position);
                    }
                });
            }
        }
        // Keeps tab colors in step with swipes as well as clicks; each call adds another listener
        // to the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        // Colors the tabs for the pager's current page right away, since no page change has fired
        // yet.
        updateTabs(mViewPager.getCurrentItem());
    }

    public void setTabCurrenItem(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }
        // Called directly as well, so colors update when the pager is null or already shows that
        // page and fires no selection event.
        updateTabs(position);
    }

    private void updateTabs(int position) {
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setTabSelected(i == position);
        }
    }

    public void setOnLoginStateListener(onLoginStateListener listener) {
        mOnLoginStateListener = listener;
    }

    public interface onLoginStateListener {
        void onLogin(int position);
    }
}
