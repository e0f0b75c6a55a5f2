/*
 * Supplies banner pages: NormalBanner calls createImageView once per page and then displayImage
 * with that page's item.
 */
package com.pelsanex.customview.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 轮播图每一页的加载器：createImageView 创建页面，displayImage 填充数据
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);

    /**
     * Subclasses may override to supply any View; displayImage receives it as a plain View.
     */
    public View createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
