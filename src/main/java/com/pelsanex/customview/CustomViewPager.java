/*
 * A ViewPager whose swiping can be turned off. When isCanScroll is false both touch hooks return
 * false, so the pager neither takes touches from its children nor pages on a drag. setCurrentItem
 * is not overridden and still changes pages.
 */
package com.pelsanex.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止左右滑动的ViewPager
 */
public class CustomViewPager extends ViewPager {

    /**
     * Starts true, so the pager acts like a plain ViewPager until it is disabled.
     */
    private boolean isCanScroll = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以左右滑动
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so the parent's handler is not called at all while scrolling is
        // disabled.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
