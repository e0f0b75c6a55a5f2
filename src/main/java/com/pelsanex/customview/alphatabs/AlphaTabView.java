/*
 * Bottom tab built on TextView: selection tints both the text and its compound drawables between
 * two color resources, and onDraw can add a red dot near the right edge of the top icon.
 */
package com.pelsanex.customview.alphatabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.pelsanex.R;

/**
 * 底部tab：图标(android:drawableTop) + 文字(android:text)，可显示小红点
 */
public class AlphaTabView extends TextView {

    private boolean isShowPoint = false;
    private Paint pointPaint;
    private int pointRadius;

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.RED);
        // Dot radius is 4dp, e.g. 12px at density 3.
        pointRadius = (int) (4 * getResources().getDisplayMetrics().density);
        // Starts unselected so the tint is applied even before an indicator selects a tab.
        setTabSelected(false);
    }

    /**
     * 选中红色，未选中灰色（文字和图标一起变）
     */
    void setTabSelected(boolean selected) {
        setSelected(selected);
        int color = ContextCompat.getColor(getContext(), selected ? R.color.color_red : R.color.txt_color9);
        setTextColor(color);
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                // mutate keeps the tint from spreading to other users of the same drawable
                // resource.
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * 显示小红点
     */
    public void showPoint() {
        isShowPoint = true;
        invalidate();
    }

    /**
     * 移除小红点
     */
    public void removeShow() {
        isShowPoint = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowPoint) {
            Drawable top = getCompoundDrawables()[1];
            // Without a top icon the dot is offset by three radii instead of half the icon width.
            int iconHalf = top == null ? pointRadius * 3 : top.getBounds().width() / 2;
            // Example: width 120px with a 48px icon puts the centre at x = 60 + 24 = 84, and with
            // a 12px radius at y = paddingTop + 18.
            float cx = getWidth() / 2f + iconHalf;
            float cy = getPaddingTop() + pointRadius * 1.5f;
            canvas.drawCircle(cx, cy, pointRadius, pointPaint);
        }
    }
}
