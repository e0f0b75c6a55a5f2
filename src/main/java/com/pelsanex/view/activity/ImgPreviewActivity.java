/*
 * Full-screen pager over a list of image paths, with a title and a "current/total" counter. The
 * images come from ApiConstants.getImgPath(), not from the intent; the intent supplies only the
 * title and the starting index. The counter is refreshed on every page change.
 */
package com.pelsanex.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.constants.ApiConstants;
import com.pelsanex.view.adapter.ImgPreviewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 图片预览
 */
public class ImgPreviewActivity extends FragmentActivity {

    TextView titleTxt;
    TextView indexTxt;
    ViewPager viewPager;

    private List<String> imgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_preview);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        titleTxt.setText(title == null ? "" : title);
        imgs = ApiConstants.getImgPath();
        // A null list becomes empty, so the adapter and the counter need no null checks.
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        viewPager.setAdapter(new ImgPreviewPagerAdapter(imgs, this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        // With index 0 the pager does not change page, so the listener does not fire; the counter
        // is therefore set directly below.
        viewPager.setCurrentItem(index);
        showIndex(index);
    }

    private void showIndex(int position) {
        // The counter is 1-based: position 2 of 5 images shows "3/5". An empty list shows nothing.
        indexTxt.setText(imgs.isEmpty() ? "" : (position + 1) + "/" + imgs.size());
    }
}
