/*
 * Draws a solid colored bar under each visible item of a RecyclerView. getItemOffsets reserves
 * mDividerHeight pixels below every item, and onDraw paints a rectangle into exactly that gap.
 * Both methods must use the same height, or the bars would overlap item content or leave a blank
 * strip.
 */
package com.pelsanex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mDividerHeight = 2;
    private int mMargin = 0;

    /**
     * 默认分割线：高度为2px，颜色为浅灰色
     *
     * @param orientation 列表方向
     */
    public RecycleViewDivider(Context context, int orientation) {
        // Default bar: 2 px high, no side margin, light gray fill.
        this(context, orientation, 2, 0, Color.parseColor("#EEEEEE"));
    }

    /**
     * 自定义分割线
     *
     * @param orientation   列表方向(只画竖直列表的分割线)
     * @param dividerHeight 分割线高度
     * @param margin        分割线左右(或上下)留白
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int margin, int dividerColor) {
        mDividerHeight = dividerHeight;
        mMargin = margin;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass set; only the bottom edge gets space, and that includes
        // the space below the last item.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontal(c, parent);
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // With no padding, a margin of 16 and a width of 1080, the bar spans x 16 to 1064.
        int left = parent.getPaddingLeft() + mMargin;
        int right = parent.getMeasuredWidth() - parent.getPaddingRight() - mMargin;
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin. A child ending at y 200 with no margin and a
            // bar height of 2 gets a bar from 200 to 202.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
