/*
 * Wraps Glide image loading for ImageViews in a set of overloads that differ by source (a File
 * converted to a Uri, or a URL string), placeholder drawable, target size and decoding mode. Each
 * call builds fresh RequestOptions and starts a request bound to the given context, so Glide stops
 * the request with that context's lifecycle. withOriginal alone makes two requests: the first
 * decodes the bitmap to read its height, and the second chooses options from that result.
 */
package com.pelsanex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsanex.R;

import java.io.File;

public class GlideUtils {

    /**
     * Every overload except withOriginal caches with DiskCacheStrategy.RESOURCE, which stores the
     * decoded, transformed result rather than the original data; here the caller's placeholder is
     * shown both while loading and on error.
     */
    public static void with(Context context, File path, int placeholder, ImageView imageView){
        RequestOptions options= new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .asBitmap()
                .load(Uri.fromFile(path))
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context context
     * @param url     url
     * @param imageView   imageView
     */
    public static void with(Context context, String url, int placeholder, ImageView imageView){
        RequestOptions options= new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }
    /**
     * 加载图片
     *
     * @param context context
     * @param url     url
     * @param imgView imgView
     */
    public static void with(Context context, File url,  ImageView imgView) {
        RequestOptions options= new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .asBitmap()
                .load(Uri.fromFile(url))
                .apply(options)
                .into(imgView);
    }

    /**
     * 加载图片
     *
     * @param context   context
     * @param url       url
     * @param imgView   imgView
     */
    public static void with(Context context, String url,  ImageView imgView) {
        RequestOptions options= new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imgView);
    }

    /**
     * 加载gif图片
     *
     * @param context   context
     * @param url       url
     * @param imgView   imgView
     */
    public static void withGif(Context context, String url,  ImageView imgView) {
        RequestOptions options= new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(options)
                .into(imgView);
    }

    /**
     * 加载图片
     *
     * @param context   context
     * @param url       url
     * @param imgView   imgView
     * @param width     width
     * @param height    height
     */
    public static void with(Context context, String url,  ImageView imgView, int width, int height) {
        RequestOptions options= new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .priority(Priority.NORMAL)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imgView);
    }
    /**
     * 加载图片
     *
     * @param context   context
     * @param url       url
     * @param imgView   imgView
     * @param width     width
     * @param height    height
     */
    public static void with(Context context, String url, int placeholder, ImageView imgView, int width, int height) {
        RequestOptions options= new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .priority(Priority.NORMAL)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imgView);
    }

    /**
     * 加载图片
     *
     * @param activity activity
     * @param url   url
     * @param imgView imgView
     */
    public static void with(Activity activity, String url,  ImageView imgView) {
        //ScaleType.CENTER_CROP设置图片显示方式
        RequestOptions options= new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Binding to the Activity ties the request to that Activity's lifecycle rather than to a
        // generic Context.
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imgView);
    }

    /**
     * Reads the full-size bitmap first, then loads the same URL again into the view. An image
     * taller than 3928 px is center-cropped to a 750 by 3928 target; shorter ones load with Glide
     * defaults. Nothing is shown until the first load succeeds, and a placeholder applies only on
     * the tall branch.
     */
    public static void withOriginal(Context activity, String imgUrl, int placeholderImg, ImageView imageView) {
        Glide.with(activity).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    //如果图片高度超过最大值，则截取
                if(bitmap.getHeight() > 3928){
                    RequestOptions options= new RequestOptions()
                            .centerCrop()
                            .placeholder(placeholderImg)
                            .override(750, 3928)
                            .error(placeholderImg)
                            .priority(Priority.NORMAL)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    // This second request decodes without asBitmap, so the view receives Glide's
                    // default Drawable type.
                    Glide.with(activity)
                            .load(imgUrl)
                            .apply(options)
                            .into(imageView);
                }else{
                    Glide.with(activity)
                            .load(imgUrl)
                            .into(imageView);
                }
            }
        });
    }
}
