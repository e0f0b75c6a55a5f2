/*
 * Adapts the banner's ImageLoader to Glide, treating each path as a String URL and showing the
 * large placeholder while loading or on error.
 */
package com.pelsanex.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelsanex.R;
import com.pelsanex.customview.banner.loader.ImageLoader;

public class GlideImgLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        GlideUtils.with(context, (String) path, R.drawable.icon_placeholder_big, (ImageView) imageView);
    }

}
