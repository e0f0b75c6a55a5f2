/*
 * Pages through a list of image addresses. instantiateItem creates one zoomable PhotoView per page
 * and destroyItem removes it, and tapping any page closes the hosting activity.
 */
package com.pelsanex.view.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.photoview.PhotoView;
import com.pelsanex.R;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.GlideUtils;

import java.util.List;

/**
 * describe:图片预览的适配器
 */

public class ImgPreviewPagerAdapter extends PagerAdapter {
    private List<String> imgs;
    private Activity mContext;
    private LayoutInflater mInflater;

    public ImgPreviewPagerAdapter(List<String> imgs, Activity mContext) {
        this.imgs = imgs;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        PhotoView view = new PhotoView(container.getContext());
        //新闻图片显示
        GlideUtils.with(mContext,CommonUtils.isEmpty(imgs.get(position))?"":imgs.get(position), R.drawable.icon_placeholder_big,view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes with no enter animation and the a3 animation for the closing activity.
                mContext.finish();
                mContext.overridePendingTransition(0, R.anim.a3);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough
        // here.
        return view == object;
    }
}
