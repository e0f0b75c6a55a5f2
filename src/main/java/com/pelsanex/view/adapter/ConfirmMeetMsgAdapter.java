/*
 * Binds meeting comment rows with the commenter's name, the comment text and the creation time
 * formatted by DateUtils.getFormarTimeToString2.
 */
package com.pelsanex.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.utils.DateUtils;
import com.pelsanex.view.info.ConsiderationInfo;

public class ConfirmMeetMsgAdapter extends BaseQuickAdapter<ConsiderationInfo.CommentListBean, BaseViewHolder> {

    public ConfirmMeetMsgAdapter() {
        super(R.layout.item_confirm_meet_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsiderationInfo.CommentListBean item) {

        // All three texts are set in one chain on every bind, so a recycled row never keeps the
        // previous item's name, time or content.
        helper.setText(R.id.confirm_name_txt, item.getUser_name())
                .setText(R.id.time_txt,DateUtils.getFormarTimeToString2(item.getCreate_time()))
                .setText(R.id.content_confirm_txt,item.getComment_content());

    }
}
