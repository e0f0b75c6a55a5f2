/*
 * Opens the screen that matches a news item's type, passing the item's URL, title and id as Intent
 * extras. Types 1 to 5 and 10 start an Activity; any other type does nothing.
 */
package com.pelsanex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelsanex.R;
import com.pelsanex.constants.ApiConstants;
import com.pelsanex.view.activity.ConsiderationActivity;
import com.pelsanex.view.activity.ImgPreviewActivity;
import com.pelsanex.view.activity.NewsDetailsActivity;
import com.pelsanex.view.activity.PDFActivity;
import com.pelsanex.view.activity.SystemMsgActivity;
import com.pelsanex.view.info.WealthInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsJumpUtil {
    public static void newsJump(WealthInfo.DataListBean infolist, Context context) {
        switch (infolist.getNewsType()) {
            case 1:
                //外链
                jumpExternalLink(context, infolist.getNewsType(), infolist.getNewsTitle(), infolist.getNewsUrl(), infolist.getNewsId());
                break;
            case 2:
                //H5
                if (null == infolist.getNewsUrl())  return;
                Intent intent2 = new Intent(context, NewsDetailsActivity.class);
                // actionType is concatenated into a String extra, while the id stays an int.
                intent2.putExtra("url", infolist.getNewsUrl()).putExtra("id", infolist.getNewsId()).putExtra("type", ""+infolist.getActionType());
                context.startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(context, ConsiderationActivity.class);
                // Here the "type" extra carries the item's comment-visibility value, not the news
                // type.
                intent3.putExtra("title", infolist.getNewsTitle()).putExtra("type", infolist.getIsshowComment()).putExtra("id", infolist.getNewsId());
                context.startActivity(intent3);
                break;
            case 4:
                List<String> list = new ArrayList<>();
                list.add(infolist.getNewsUrl());
                // The image list travels through static state in ApiConstants rather than in the
                // Intent, so it is set before the preview starts at index 0.
                ApiConstants.setImgPath(list);
                Intent intent = new Intent(context, ImgPreviewActivity.class);
                intent.putExtra("title", infolist.getNewsTitle()).putExtra("From", "News").putExtra("index", 0);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.sacle_in, 0);
                break;
            case 5:
                //pdf
                Intent intent1 = new Intent(context, PDFActivity.class);
                intent1.putExtra("url", infolist.getNewsUrl()).putExtra("title", infolist.getNewsTitle());
                context.startActivity(intent1);
                break;
            case 10:
                //系统消息
                Intent intent5 = new Intent(context, SystemMsgActivity.class);
                context.startActivity(intent5);
                break;
            default:
                break;
        }
    }


    /**
     * 外链
     *
     * @param context
     */
    public static void jumpExternalLink(Context context, int newsType, String title, String url, int newsId) {
        // Unlike the H5 case, this sends the title and no "type" extra.
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("url", url).putExtra("title", title).putExtra("id", newsId);
        context.startActivity(intent);
    }
}
