/*
 * Builds a settings-style row from XML attributes: an optional left icon, a left title, an
 * optional right text and an arrow. The constructor reads the styled attributes, inflates the row
 * layout into itself and applies them. Later setters change the title, the right text, its colour
 * and the arrow. The only constructor takes attributes, so the child views are looked up before
 * any setter runs.
 */
package com.pelsanex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsanex.R;

public class WhtArrowRowView extends FrameLayout {

    private ImageView leftImg;
    private TextView leftTitleValue;
    private TextView rightTextValue;
    private ImageView arrowImg;
    private Context context;
    /**
     * initView and setArrowVisibility keep this in step with the arrow image's visibility.
     */
    private boolean arrowVisibility;

    public WhtArrowRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.WhtArrowRowView, 0, 0);

        String leftTitleStr = typedArray.getString(R.styleable.WhtArrowRowView_left_title_text);               //左侧文字
        int leftTitleColor = typedArray.getColor(R.styleable.WhtArrowRowView_left_title_color, ContextCompat.getColor(context,R.color.txt_color3));   //左侧文字颜色
        // Sizes are read as integers and later applied in sp, so the default title size of 16
        // gives 16sp text.
        int left_title_size = typedArray.getInteger(R.styleable.WhtArrowRowView_left_title_size, 16);            //左侧文字大小
        String rightTextStr = typedArray.getString(R.styleable.WhtArrowRowView_right_text_value);              //右侧文字
        int rightTextColor = typedArray.getColor(R.styleable.WhtArrowRowView_right_text_color, ContextCompat.getColor(context,R.color.txt_color6));  //右侧文字颜色
        int right_text_size = typedArray.getInteger(R.styleable.WhtArrowRowView_right_text_size, 14);         //右侧文字大小

        Drawable left_img_background = typedArray.getDrawable(R.styleable.WhtArrowRowView_left_img_background);              //左侧ICON
        // The arrow shows unless the attribute is set to false.
        arrowVisibility = typedArray.getBoolean(R.styleable.WhtArrowRowView_arrow_visibility, true);
        // Every needed value is copied out above first, since the TypedArray must not be read
        // after it is recycled.
        typedArray.recycle();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.custormview_arrow_row, this);

        leftTitleValue = view.findViewById(R.id.title_txtv);
        rightTextValue = view.findViewById(R.id.sub_title_txtv);
        leftImg = view.findViewById(R.id.image_imgv);
        arrowImg = view.findViewById(R.id.arrow_imgv);

        //设置图标文字边距
        RelativeLayout.LayoutParams params_text = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT);

        // With an icon, the title is pushed right by the sum of three dimensions to clear it;
        // without one, only by qb_px_10. The float sum is truncated to an int, so 10.5 + 5.2 +
        // 25.9 = 41.6 becomes 41 px.
        if (null != left_img_background) {
            params_text.setMargins(Float.valueOf(context.getResources()
                    .getDimension(R.dimen.qb_px_10) + getResources().getDimension(R.dimen.qb_px_5) + getResources().getDimension(R.dimen.qb_px_25)).intValue(), 0, 0, 0);
            leftImg.setBackground(left_img_background);
        } else {
            params_text.setMargins(Float.valueOf(context.getResources()
                    .getDimension(R.dimen.qb_px_10)).intValue(), 0, 0, 0);
        }

        //设置箭头显隐
        if (arrowVisibility) {
            arrowImg.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the arrow keeps its space in the layout.
            arrowImg.setVisibility(INVISIBLE);
        }

        leftTitleValue.setLayoutParams(params_text);                                                                          //设置布局参数
        leftTitleValue.setText(leftTitleStr);                                                                                 //设置文字
        leftTitleValue.setTextColor(leftTitleColor);                                                                          //设置文字颜色
        leftTitleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, left_title_size);                                  //设置文字大小

        // If the attribute is missing, empty or equal to "null" in any case, the right text is
        // hidden entirely.
        if (isEmpty(rightTextStr)) {
            rightTextValue.setVisibility(GONE);
        } else {
            rightTextValue.setVisibility(VISIBLE);
            rightTextValue.setText(rightTextStr);
        }
        // Colour and size are applied even while the view is hidden, so a later setRightText shows
        // it already styled.
        rightTextValue.setTextColor(rightTextColor);
        rightTextValue.setTextSize(right_text_size);
        rightTextValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, right_text_size);
    }

    public void setLeftText(String text){
        if (leftTitleValue == null || text == null) {
            return;
        }
        leftTitleValue.setText(text);
    }

    public void setRightText(String text) {
        // Empty or "null" text is ignored rather than clearing or hiding the view, so the old text
        // stays.
        if (isEmpty(text) || rightTextValue == null) {
            return;
        }
        rightTextValue.setVisibility(VISIBLE);
        rightTextValue.setText(text);
    }

    public void setRightTextColor(int textColor){
        if(rightTextValue!=null){
            rightTextValue.setVisibility(VISIBLE);
            // textColor is a colour resource id resolved through the context, not a packed ARGB
            // value. The call also makes the right text visible.
            rightTextValue.setTextColor(ContextCompat.getColor(context,textColor));
        }
    }

    public String getRightText() {
        if (rightTextValue == null)
            return "";
        return rightTextValue.getText().toString();
    }

    public void setArrowVisibility(boolean arrowVisibility) {
        this.arrowVisibility = arrowVisibility;
        if (this.arrowVisibility) {
            // arrowImg is not null-checked here; this relies on initView having run in the
            // constructor.
            arrowImg.setVisibility(VISIBLE);
        } else {
            arrowImg.setVisibility(INVISIBLE);
        }
    }

    public boolean isEmpty(String str){
        // The match is case-insensitive, so "NULL" and "Null" also count as empty, but
        // whitespace-only strings do not.
        return (str == null || str.equals("") || "null".equalsIgnoreCase(str));
    }
}
