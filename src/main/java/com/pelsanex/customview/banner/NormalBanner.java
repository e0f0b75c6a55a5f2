/*
 * Auto-playing image carousel: start() applies the images, titles and style set through the
 * builder methods, builds one dot per image and installs an adapter that repeats the images so the
 * pager seems endless. Each page position is reduced modulo the image count to pick image, title
 * and dot, and a posted Runnable advances a page every DELAY_TIME ms, paused while touched.
 */
package com.pelsanex.customview.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsanex.customview.banner.listener.OnBannerListener;
import com.pelsanex.customview.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每页由 ImageLoader 绘制，底部标题 + 圆点指示器，自动轮播，点击回调 OnBannerClick(position)
 */
public class NormalBanner extends FrameLayout {

    /** 标题和圆点指示器都显示 */
    private static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    /** 指示器靠右 */
    private static final int RIGHT = 7;

    private static final int DELAY_TIME = 3000;

    private ViewPager viewPager;
    private LinearLayout bottomBar;
    private TextView titleView;
    private LinearLayout indicatorLayout;

    private ImageLoader imageLoader;
    private List<Object> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Only CIRCLE_INDICATOR_TITLE_INSIDE shows the title; the default of 1 does not.
     */
    private int bannerStyle = 1;
    /**
     * Only RIGHT changes placement; any other value, including the default 6, centres the bottom
     * bar's content.
     */
    private int indicatorGravity = 6;
    private OnBannerListener listener;
    /**
     * Number of real images, fixed by start(); builder setters change nothing on screen until
     * start() runs again.
     */
    private int count;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one image the task neither moves the page nor reschedules, so auto-play
            // ends.
            if (count > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                postDelayed(autoPlayTask, DELAY_TIME);
            }
        }
    };

    public NormalBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(10), dp(6), dp(10), dp(6));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.addView(indicatorLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the repeated page position back to a real index, e.g. page 301 with 3
                // images is image 1.
                showPage(position % count);
            }
        });
    }

    public NormalBanner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public NormalBanner setImages(List<?> imageUrls) {
        // Copies the list, so later changes by the caller need another start() to take effect.
        images = new ArrayList<Object>(imageUrls);
        return this;
    }

    public NormalBanner setBannerTitles(List<String> titles) {
        this.titles = new ArrayList<>(titles);
        return this;
    }

    public NormalBanner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public NormalBanner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public NormalBanner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public NormalBanner start() {
        count = images.size();
        // The title shows only with a non-empty title list and the title style, and then the bar
        // also gets a translucent dark background.
        boolean showTitle = !titles.isEmpty() && bannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE;
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
        bottomBar.setBackgroundColor(showTitle ? Color.parseColor("#44000000") : Color.TRANSPARENT);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL | (indicatorGravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));

        indicatorLayout.removeAllViews();
        // Dots are hidden for a single image but still created, so showPage's loop stays in range.
        indicatorLayout.setVisibility(count <= 1 ? GONE : VISIBLE);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorLayout.addView(dot, params);
        }

        viewPager.setAdapter(new BannerPagerAdapter());
        // Example: 3 images give an adapter of 600 pages and start at page 300, which is 300 % 3 =
        // image 0, leaving 300 pages each way; a single image uses its one page at 0.
        if (count > 0) {
            // 首尾循环：从中间开始
            viewPager.setCurrentItem(count > 1 ? count * 100 : 0, false);
            showPage(0);
        }
        // startAutoPlay removes any pending task first, so calling start() again does not double
        // the speed.
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(autoPlayTask);
        postDelayed(autoPlayTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
    }

    public void releaseBanner() {
        removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Pausing on touch down stops the timer from moving the page mid-drag; up or cancel
        // restarts the full delay.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showPage(int position) {
        // Titles shorter than the image list leave the previous title in place for the extra
        // images.
        if (position < titles.size()) {
            titleView.setText(titles.get(position));
        }
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            indicatorLayout.getChildAt(i).setBackground(drawable);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel, e.g. dp(6) at density 2.75 is (int)(16.5 + 0.5) = 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 200 copies for more than one image; otherwise just the real count, so a single image
            // cannot be swiped.
            return count > 1 ? count * 200 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // count is at least 1 here, since an adapter with no pages never instantiates any.
            final int realPosition = position % count;
            // A new view per page from the loader; the click listener reports the real index, not
            // the pager position.
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(realPosition), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
