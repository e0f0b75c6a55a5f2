/*
 * Binds suggestion comment rows: the avatar through GlideUtils, then the name, the content and the
 * creation time formatted by DateUtils.formatNewsTime.
 */
package com.pelsanex.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.utils.DateUtils;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.view.info.ConsiderationInfo;

/**
 * describe:我的建议适配器
 */

public class ConsiderationAdapter extends BaseQuickAdapter<ConsiderationInfo.CommentListBean,BaseViewHolder>{

    public ConsiderationAdapter() {
        super(R.layout.item_leave_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsiderationInfo.CommentListBean item) {
        GlideUtils.with(mContext,item.getHead_img(),helper.getView(R.id.head_img));
        // The name and content are set before formatNewsTime runs, so if formatting throws, the
        // exception is printed and only the time text keeps whatever the recycled view last
        // showed.
        try {
            helper.setText(R.id.name_leave,item.getUser_name())
                    .setText(R.id.content_leave,item.getComment_content())
                    .setText(R.id.time_txt,DateUtils.formatNewsTime(item.getCreate_time()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
