/*
 * Banner loader whose page is the banner_custom_layout layout; subclasses still implement
 * displayImage to fill it.
 */
package com.pelsanex.customview.banner.loader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelsanex.R;

/**
 * 自定义页面的轮播图加载器：页面为 banner_custom_layout（图片 + 标题/时间/来源/标签）
 */
public abstract class CustomViewLoader extends ImageLoader {

    @Override
    public View createImageView(Context context) {
        // Inflated with no parent, as the banner adapter adds it to the pager itself.
        return LayoutInflater.from(context).inflate(R.layout.banner_custom_layout, null, false);
    }
}
