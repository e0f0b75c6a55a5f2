/*
 * Fills one banner page view from a WealthInfo.BannerBean: title, relative publish time, source
 * name, a coloured top label, and an image sized to a 19:10 ratio. Each optional field that is
 * empty hides its views instead of showing blank text.
 */
package com.pelsanex.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsanex.R;
import com.pelsanex.customview.banner.loader.CustomViewLoader;
import com.pelsanex.view.info.WealthInfo;

public class GlideViewLoader extends CustomViewLoader {
    @Override
    public void displayImage(Context context, Object path, View customView) {
        ((TextView) customView.findViewById(R.id.tv_news_title)).setText(((WealthInfo.BannerBean) path).getCarouselName());

        // formatNewsTime throws on a time not in yyyy-MM-dd HH:mm; the exception is printed and
        // the time views keep their previous visibility.
        if (!CommonUtils.isEmpty(((WealthInfo.BannerBean) path).getCreateTime())) {
            try {
                TextView timeTv = customView.findViewById(R.id.tv_time);
                timeTv.setText(DateUtils.formatNewsTime(((WealthInfo.BannerBean) path).getCreateTime()));
                timeTv.setVisibility(View.VISIBLE);
                customView.findViewById(R.id.img_time).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            customView.findViewById(R.id.tv_time).setVisibility(View.GONE);
            customView.findViewById(R.id.img_time).setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmpty(((WealthInfo.BannerBean) path).getCommunityName())) {
            TextView sourceTv = customView.findViewById(R.id.tv_news_source);
            sourceTv.setText(((WealthInfo.BannerBean) path).getCommunityName());
            sourceTv.setVisibility(View.VISIBLE);
        } else {
            customView.findViewById(R.id.tv_news_source).setVisibility(View.GONE);
        }

        TextView tvTag = customView.findViewById(R.id.tv_news_lable);
        if (!CommonUtils.isEmpty(((WealthInfo.BannerBean) path).getNewsTop())) {
            tvTag.setVisibility(View.VISIBLE);
            // Without a label colour, the fixed pair #333333 and #FFFFFF is passed; with one,
            // #FFFFFF is paired with the bean's colour.
            if (CommonUtils.isEmpty(((WealthInfo.BannerBean) path).getLabelColour())) {
                CommonUtils.setCoustomText(context, tvTag, ((WealthInfo.BannerBean) path).getNewsTop(), "#333333", "#FFFFFF");
            } else {
                CommonUtils.setCoustomText(context, tvTag, ((WealthInfo.BannerBean) path).getNewsTop(), "#FFFFFF", ((WealthInfo.BannerBean) path).getLabelColour());
            }
        } else {
            tvTag.setVisibility(View.GONE);
        }

        ImageView bannerImage = customView.findViewById(R.id.bannerImage);
        // 图片宽高比 19:10
        int height = (CommonUtils.getScreenWidth(context) - CommonUtils.dip2px(context, 20))/19*10;
        LogUtils.d("height==" + height);
        bannerImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The application context is passed, so the image request is not tied to any one Activity.
        GlideUtils.with(context.getApplicationContext(), ((WealthInfo.BannerBean) path).getCarouselImg(), R.drawable.icon_placeholder_big, bannerImage);
    }


}
