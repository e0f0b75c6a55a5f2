/*
 * Renders news items in one of five row layouts, picked per item from its image type and image
 * location. For every row, convert first fills the shared parts: title with optional keyword
 * highlight, read colour, date, source and label. It then sizes the image views for that view type
 * from the screen width and loads the images through GlideUtils. The search keyword in mKeyWord is
 * state shared by every bind.
 */
package com.pelsanex.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.DateUtils;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.WealthInfo;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class WealthNewsAdapter extends BaseMultiItemQuickAdapter<WealthInfo.DataListBean, BaseViewHolder> {
    /**
     * These view type ids are passed to addItemType and returned by getDefItemViewType; each maps
     * to one layout in the constructor.
     */
    private static final int TYPE_news0 = 20;
    private static final int TYPE_news1 = 21;
    private static final int TYPE_news2 = 22;
    private static final int TYPE_news3 = 23;
    private static final int TYPE_news4 = 24;

    /**
     * Search keyword to highlight in titles, where an empty string means no highlighting. It must
     * not be null, because every bind calls equals on it.
     */
    public String mKeyWord="";

    public WealthNewsAdapter(List<WealthInfo.DataListBean> data) {
        super(data);
        // Every layout here needs the title, time, time icon, source and label views, because
        // convert binds those for all types.
        addItemType(TYPE_news0, R.layout.news_no_image_layout);
        addItemType(TYPE_news1, R.layout.news_small_right_image_layout);
        addItemType(TYPE_news2, R.layout.news_more_image_layout);
        addItemType(TYPE_news3, R.layout.news_big_image_layout);
        addItemType(TYPE_news4, R.layout.news_small_left_image_layout);

    }

    @Override
    protected int getDefItemViewType(int position) {
        // Examples: imgType 1 with imgLocation 1 gives TYPE_news4, and imgType 1 with any other
        // location gives TYPE_news1. imgType 4 also gives TYPE_news4, and an unknown value such as
        // 7 falls back to TYPE_news0.
        int itemType = getItem(position).getImgType();
        //0 无图
        if (itemType == 0) {
            return TYPE_news0;
        } else if (itemType == 1) {
            //1 单图
            if (getItem(position).getImgLocation() == 1) {//0 右图   1左图
                return TYPE_news4;//小图左图
            } else {
                return TYPE_news1;//小图右图
            }
        } else if (itemType == 2) {
            //2 多图
            return TYPE_news2;
        } else if (itemType == 3) {
            // 3 大图
            return TYPE_news3;
        } else if (itemType == 4) {
            //4 小图左图
            return TYPE_news4;
        }
        //默认显示普通新闻格式
        return TYPE_news0;
    }


    @Override
    protected void convert(BaseViewHolder helper, WealthInfo.DataListBean item) {


            // Shared fields are bound before the switch, for every view type including the one
            // with no image.
            setDefaultValut(helper, item);

            companyLabel(helper, item);
        switch (helper.getItemViewType()) {
            case TYPE_news0://无图
                break;
            case TYPE_news1://图片在右single
            {
                ImageView iv_news = helper.getView(R.id.iv_news);
                // The small right-image and small left-image types use the same sizing; only their
                // layouts differ.
                setDefaultOneImg(iv_news, item, false);
            }
            break;
            case TYPE_news2://more
                try {
                    String urlStr = item.getNewsMoreImg();
                    String need_imgUrl1 = "", need_imgUrl2 = "", need_imgUrl3 = "";
                    int need_iv_width = 0, need_iv_height = 0;//更多图片时，需要重新计算ImageView尺寸
                    if (!CommonUtils.isEmpty(urlStr)) {
                        // Only the first three comma-separated URLs are used. With fewer, the rest
                        // stay empty strings and are still passed to GlideUtils.
                        List<String> list = Arrays.asList(urlStr.split(","));
                        if (list.size() >= 1) {
                            need_imgUrl1 = list.get(0);
                        }
                        if (list.size() >= 2) {
                            need_imgUrl2 = list.get(1);
                        }
                        if (list.size() >= 3) {
                            need_imgUrl3 = list.get(2);
                        }
                    }
                    // Example: on a 1080 px wide screen at density 3, 30dp is 90 px, so each image
                    // is (1080 - 90) / 3 = 330 px wide and 330 * 2 / 3 = 220 px high. Integer
                    // division drops any remainder.
                    need_iv_width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30)) / 3;
                    need_iv_height = need_iv_width * 2 / 3;
                    LogUtils.d("need_iv_width" + need_iv_width + "need_iv_height" + need_iv_height);
                    ImageView iv_news1 = helper.getView(R.id.iv_news1);
                    ImageView iv_news2 = helper.getView(R.id.iv_news2);
                    ImageView iv_news3 = helper.getView(R.id.iv_news3);


                    // These casts need the image views to sit in a ConstraintLayout; otherwise the
                    // ClassCastException is caught below and no images load.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_news1.getLayoutParams();
                    params.width = need_iv_width;
                    params.height = need_iv_height;
                    params.setMargins(0, ConvertUtils.dp2px(10), 0, 0);
                    iv_news1.setLayoutParams(params);

                    ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) iv_news2.getLayoutParams();
                    params2.width = need_iv_width;
                    params2.height = need_iv_height;
                    // The second and third images get a 5dp left margin as a gap, and all three
                    // get a 10dp top margin.
                    params2.setMargins(ConvertUtils.dp2px(5), ConvertUtils.dp2px(10), 0, 0);
                    iv_news2.setLayoutParams(params2);


                    ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) iv_news3.getLayoutParams();
                    params3.width = need_iv_width;
                    params3.height = need_iv_height;
                    params3.setMargins(ConvertUtils.dp2px(5), ConvertUtils.dp2px(10), 0, 0);
                    iv_news3.setLayoutParams(params3);


                    final WeakReference<ImageView> mWeakReference1 = new WeakReference<ImageView>(iv_news1);
                    final ImageView imageView1 = mWeakReference1.get();
                    if (imageView1 != null) {
                        GlideUtils.with(mContext, need_imgUrl1, imageView1, need_iv_width, need_iv_height);
                    }
                    final WeakReference<ImageView> mWeakReference2 = new WeakReference<ImageView>(iv_news2);
                    final ImageView imageView2 = mWeakReference2.get();
                    if (imageView2 != null) {
                        GlideUtils.with(mContext, need_imgUrl2, imageView2, need_iv_width, need_iv_height);
                    }
                    final WeakReference<ImageView> mWeakReference3 = new WeakReference<ImageView>(iv_news3);
                    final ImageView imageView3 = mWeakReference3.get();
                    if (imageView3 != null) {
                        GlideUtils.with(mContext, need_imgUrl3, imageView3, need_iv_width, need_iv_height);
                    }
                } catch (Exception e) {
                    // Any failure in this branch is only logged, which leaves the row with just
                    // its shared fields bound.
                    e.printStackTrace();
                    LogUtils.d("Exception" + e.getMessage());
                }
                break;
            case TYPE_news3://big
            {
                ImageView iv_news = helper.getView(R.id.iv_news);
                // Only the big-image type passes true, which picks the wide size and the big
                // placeholder.
                setDefaultOneImg(iv_news, item, true);
            }
            break;
            case TYPE_news4://left       小左图
            {
                ImageView iv_news = helper.getView(R.id.iv_news);
                setDefaultOneImg(iv_news, item, false);
            }
            break;
        }
    }

    /**
     * 设置资讯标题、已读、发布日期、资讯来源文件
     *
     * @param helper
     * @param item
     */
    private void setDefaultValut(BaseViewHolder helper, WealthInfo.DataListBean item) {

        //关键字搜索，改变关键字颜色
        if(!mKeyWord.equals("")&&item.getNewsTitle().contains(mKeyWord)){

            // Only the first match is highlighted, and matching is case-sensitive. Example: for
            // the title "Annual report" and keyword "report", start is 7, the part before is
            // "Annual ", the keyword part is "report" and the part after is empty.
            int start=item.getNewsTitle().indexOf(mKeyWord);
            int wordlength=mKeyWord.length();
            String titleBefore=item.getNewsTitle().substring(0,start);
            String titleKeyword=item.getNewsTitle().substring(start,start+wordlength);
            String titleAfter=item.getNewsTitle().substring(start+wordlength,item.getNewsTitle().length());
            // Each part is HTML-encoded before the keyword is wrapped in a font tag, so characters
            // such as < or & in the title show as text, not markup.
            helper.setText(R.id.tv_news_title, Html.fromHtml(TextUtils.htmlEncode(titleBefore)+"<font color=#ef3e36>"+TextUtils.htmlEncode(titleKeyword)+"</font>"+TextUtils.htmlEncode(titleAfter)));
        }else{
            helper.setText(R.id.tv_news_title, item.getNewsTitle());
        }
        //已读未读,已读9,未读3
        if (item.getIsread() == 1) {
            // isread 1 picks txt_color9; any other value picks txt_color3.
            helper.setTextColor(R.id.tv_news_title, mContext.getResources().getColor(R.color.txt_color9));
        } else {
            helper.setTextColor(R.id.tv_news_title, mContext.getResources().getColor(R.color.txt_color3));
        }
        //new Date
        if (!CommonUtils.isEmpty(item.getNewsPublishDate())) {
            try {
                // If formatting throws, the catch hides both the time text and its icon, the same
                // as for an empty date.
                String formatDate = DateUtils.formatNewsTime(item.getNewsPublishDate());
                helper.setText(R.id.tv_time, formatDate);
                helper.setGone(R.id.tv_time, true).setGone(R.id.img_time, true);//时间

            } catch (Exception e) {
                e.printStackTrace();
                helper.setGone(R.id.tv_time, false).setGone(R.id.img_time, false);
            }
        } else {
            helper.setGone(R.id.tv_time, false).setGone(R.id.img_time, false);//时间
        }

        //new Source
        if (!CommonUtils.isEmpty(item.getCommunityName())) {
            // The source shows only for a non-empty community name. Otherwise it is hidden, so a
            // reused row does not keep an old source.
            helper.setGone(R.id.tv_news_source, true).setText(R.id.tv_news_source, item.getCommunityName());//来源
        } else {
            helper.setGone(R.id.tv_news_source, false);
        }
    }


    /**
     * 设置单图资讯
     *
     * @param iv_news
     * @param item
     */
    private void setDefaultOneImg(ImageView iv_news, WealthInfo.DataListBean item, boolean bigImg) {
        int need_iv_height = 0, need_iv_width = 0;
        if (bigImg) {//大图格式
            // For the big format, width is screen width minus 20dp and height is 5/9 of that. At
            // 1080 px and density 3 this gives 1020 x 566, since 5100 / 9 is truncated.
            need_iv_height = ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20)) * 5) / 9;
            need_iv_width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20));
        } else {
            // The small format matches one cell of the three-image row, for example 330 x 220 on a
            // 1080 px screen at density 3.
            need_iv_height = ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30)) / 3) * 2 / 3;
            need_iv_width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30)) / 3;
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_news.getLayoutParams();
        params.width = need_iv_width;
        params.height = need_iv_height;
        // The size is set even when the image is hidden just below.
        iv_news.setLayoutParams(params);
        final WeakReference<ImageView> mWeakReference = new WeakReference<ImageView>(iv_news);
        final ImageView imageView = mWeakReference.get();

        // An empty single-image URL hides the image view with GONE.
        if (!CommonUtils.isEmpty(item.getNewsSingleImg())) {
            iv_news.setVisibility(View.VISIBLE);
            if (imageView != null) {
                if (bigImg) {
                    // Big images get icon_placeholder_big; the small call uses the GlideUtils
                    // overload with no placeholder argument.
                    GlideUtils.with(mContext, item.getNewsSingleImg(), R.drawable.icon_placeholder_big, iv_news, need_iv_width, need_iv_height);
                } else {
                    GlideUtils.with(mContext, item.getNewsSingleImg(), iv_news, need_iv_width, need_iv_height);
                }
            }
        } else {
            iv_news.setVisibility(View.GONE);
        }
    }

    /**
     * 设置公告标签
     *
     * @param helper
     * @param item
     */
    private void companyLabel(BaseViewHolder helper, WealthInfo.DataListBean item) {
        TextView labelTv = helper.getView(R.id.tv_news_lable);
        // Label text comes from newsTop, and an empty value hides the label.
        if (!CommonUtils.isEmpty(item.getNewsTop())) {
            labelTv.setVisibility(View.VISIBLE);

            if (CommonUtils.isEmpty(item.getLabelColour())) {
                // With no label colour, a fixed dark and white pair is used; otherwise white is
                // paired with the item's own colour.
                CommonUtils.setCoustomText(mContext, labelTv, item.getNewsTop(), "#333333", "#FFFFFF");
            } else {
                CommonUtils.setCoustomText(mContext, labelTv, item.getNewsTop(), "#FFFFFF", item.getLabelColour());
            }
        } else {
            labelTv.setVisibility(View.GONE);
        }

    }



    public String getmKeyWord() {
        return mKeyWord;
    }

    /**
     * Setting the keyword does not rebind rows already on screen. It applies from the next
     * convert, so callers must notify the adapter to refresh the visible rows.
     */
    public void setmKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }
}
