/*
 * Renders a numbered list of suggestion entries in five layouts chosen from each item's image
 * type. getDefItemViewType maps the image type and image location to one of the view type
 * constants, and the constructor ties each constant to a layout. convert first fills the shared
 * title, rank number and read color, then sizes and loads the images that layout holds. Image
 * sizes come from the screen width on each bind, so rows of one type line up whatever the source
 * image size.
 */
package com.pelsanex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.ConsiderationInfo;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * describe:建议页面adapter
 */

public class HeadConsiderationAdapter extends BaseMultiItemQuickAdapter<ConsiderationInfo.DataListBean,BaseViewHolder> {
    /**
     * View type keys registered in the constructor: 20 has no image, 21 one image on the right, 22
     * three images, 23 one large centred image, 24 one image on the left.
     */
    private static final int TYPE_news0 = 20;
    private static final int TYPE_news1 = 21;
    private static final int TYPE_news2 = 22;
    private static final int TYPE_news3 = 23;
    private static final int TYPE_news4 = 24;

    public HeadConsiderationAdapter(List<ConsiderationInfo.DataListBean> data) {
        super(data);
        addItemType(TYPE_news0, R.layout.consideration_none_layout);
        addItemType(TYPE_news1, R.layout.consideration_right_layout);
        addItemType(TYPE_news2, R.layout.consideration_three_layout);
        addItemType(TYPE_news3, R.layout.consideration_big_layout);
        addItemType(TYPE_news4, R.layout.consideration_left_layout);
    }

    @Override
    protected int getDefItemViewType(int position) {
        //position是条目的下表
        int  type= getItem(position).getImgType();

        // Image type 0, and any value not matched below, falls through to the no-image layout.
        // Type 1 picks its side from the image location, where 1 means left, and type 4 also uses
        // the left layout.
        if(type==0){
            return TYPE_news0;
        }else if(type==1){
            //置左或者置右
            if(getItem(position).getImgLocation()==1){
                return TYPE_news4;
            }else{
                return TYPE_news1;
            }
        }else if(type==2){
            return TYPE_news2;
        }else if(type==3){
            return TYPE_news3;
        }else if(type==4){
            return TYPE_news4;
        }
        //默认显示无图
        return TYPE_news0;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsiderationInfo.DataListBean item) {
        // Shared fields are filled first for every view type, and the no-image type needs nothing
        // more.
        setDefaultValut(helper,item);
        switch (helper.getItemViewType()) {
            case TYPE_news0:
                break;
            case TYPE_news1:
                //右侧显示图列

                setDefaultOneImg(helper.getView(R.id.iv_news),item,false);
                break;
            case TYPE_news2:
                //3张图
                try {
                    String parseImg=item.getNewsMoreImg();
                    String img1="";
                    String img2="";
                    String img3="";
                    // The multi-image field is a comma-separated list, and only its first three
                    // entries are used. Missing slots keep their empty address, so "a,b" loads a
                    // and b and leaves the third slot's address empty.
                    if(!CommonUtils.isEmpty(parseImg)){
                        List <String> imgs= Arrays.asList(parseImg.split(","));
                        if(imgs.size()>=1) {
                            img1 = imgs.get(0);
                        }
                        if(imgs.size()>=2){
                            img2 = imgs.get(1);
                        }
                        if(imgs.size()>=3) {
                            img3 = imgs.get(2);
                        }
                    }

                    //计算图片宽高
                    //(屏幕宽度-30)/3
                    int need_iv_width=(ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(30))/3;
                    //宽度x原宽高比（3/2）
                    int need_iv_height=need_iv_width*2/3;

                    LogUtils.d("need_iv_width"+need_iv_width+"need_iv_height"+need_iv_height);

                    ImageView iv_news1=helper.getView(R.id.iv_news1);
                    ImageView iv_news2=helper.getView(R.id.iv_news2);
                    ImageView iv_news3=helper.getView(R.id.iv_news3);
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_news1.getLayoutParams();
                    layoutParams1.width=need_iv_width;
                    layoutParams1.height=need_iv_height;
                    // The first image gets only a 10dp top margin, while the second and third also
                    // get 5dp on the left, which spaces the three columns apart.
                    layoutParams1.setMargins(0,ConvertUtils.dp2px(10),0,0);
                    iv_news1.setLayoutParams(layoutParams1);

                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) iv_news2.getLayoutParams();
                    layoutParams2.width=need_iv_width;
                    layoutParams2.height=need_iv_height;
                    layoutParams2.setMargins(ConvertUtils.dp2px(5),ConvertUtils.dp2px(10),0,0);
                    iv_news2.setLayoutParams(layoutParams2);

                    RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) iv_news3.getLayoutParams();
                    layoutParams3.width=need_iv_width;
                    layoutParams3.height=need_iv_height;
                    layoutParams3.setMargins(ConvertUtils.dp2px(5),ConvertUtils.dp2px(10),0,0);
                    iv_news3.setLayoutParams(layoutParams3);

                    ImageView imageView1 = new WeakReference<>(iv_news1).get();
                    if (imageView1 != null) {
                        GlideUtils.with(mContext,img1,imageView1,need_iv_width,need_iv_height);
                    }
                    ImageView imageView2 = new WeakReference<>(iv_news2).get();
                    if (imageView2 != null) {
                        GlideUtils.with(mContext,img2,imageView2,need_iv_width,need_iv_height);
                    }
                    ImageView imageView3 = new WeakReference<>(iv_news3).get();
                    if (imageView3 != null) {
                        GlideUtils.with(mContext,img3,imageView3,need_iv_width,need_iv_height);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.d("Exception==="+e.getMessage());
                }
                break;
            case TYPE_news3:
                //居中大图
                setDefaultOneImg(helper.getView(R.id.iv_news),item,true);
                break;

            case TYPE_news4:
                //左侧显示图文
                setDefaultOneImg(helper.getView(R.id.iv_news),item,false);
                break;
        }

    }

    /**
     * 设置默认的值
     * @param helper
     * @param item
     */
    private void setDefaultValut(BaseViewHolder helper, ConsiderationInfo.DataListBean item){
        helper.setText(R.id.tv_news_title,item.getNewsTitle());
        // The rank number is the layout position plus one, zero-padded below ten: position 0 shows
        // "01", position 8 shows "09", position 9 shows "10".
        helper.setText(R.id.number_txt,helper.getLayoutPosition()<9?"0"+(helper.getLayoutPosition()+1):helper.getLayoutPosition()+1+"");
        // Read entries (flag 1) get the txt_color9 title color, and every other value gets
        // txt_color3.
        if(item.getIsread()==1){
            helper.setTextColor(R.id.tv_news_title,mContext.getResources().getColor(R.color.txt_color9));
        }else{
            helper.setTextColor(R.id.tv_news_title,mContext.getResources().getColor(R.color.txt_color3));
        }
    }
    /**
     * Sizes one image view and loads the entry's single image into it, or hides the view when that
     * address is empty. The large version is the screen width minus 20dp wide and five ninths of
     * that high: 1080px at density 3 gives 1020 by 566. The small version uses the same one-third
     * column as the three-image layout, for example 330 by 220. Only the large version passes the
     * big placeholder drawable.
     */
    private void setDefaultOneImg(ImageView imageView,ConsiderationInfo.DataListBean item,boolean bigImg){
        int need_iv_height;
        int need_iv_width;
        if(bigImg){
            //居中大图
            //(屏幕宽度-20)*5/9
            need_iv_height=(ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(20))*5/9;
            need_iv_width=ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(20);
        }else{
            //(屏幕宽度-30)/3
            need_iv_height=((ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(30))/3)*2/3;
            need_iv_width=(ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(30))/3;
        }
        RelativeLayout.LayoutParams LayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        LayoutParams.width=need_iv_width;
        LayoutParams.height=need_iv_height;
        imageView.setLayoutParams(LayoutParams);

        ImageView need_imageView = new WeakReference<>(imageView).get();
        if(!CommonUtils.isEmpty(item.getNewsSingleImg())){
            imageView.setVisibility(View.VISIBLE);
            if (need_imageView != null) {
                if(bigImg){
                    GlideUtils.with(mContext,item.getNewsSingleImg(), R.drawable.icon_placeholder_big, imageView,need_iv_width,need_iv_height);
                }else{
                    GlideUtils.with(mContext,item.getNewsSingleImg(), imageView,need_iv_width,need_iv_height);
                }
            }
        }else{
            // GONE rather than INVISIBLE, so the row closes up the space when there is no image.
            imageView.setVisibility(View.GONE);
        }
    }
}
