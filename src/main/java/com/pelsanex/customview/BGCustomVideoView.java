/*
 * Video view that fills its whole measured area instead of keeping the video's aspect ratio.
 */
package com.pelsanex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 启动页背景视频，铺满控件大小（不按视频比例缩放）
 */
public class BGCustomVideoView extends VideoView {

    public BGCustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the size the parent offers unless the spec is UNSPECIFIED, which
        // gives 0.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
