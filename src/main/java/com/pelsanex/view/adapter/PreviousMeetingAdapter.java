/*
 * Binds past shareholder meeting records into item_previous_meet rows, showing the title, the
 * meeting time, a review badge dot and an optional notice button. Child clicks are registered so
 * that the host's item-child click listener gets the summary and notice taps.
 */
package com.pelsanex.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.view.info.PreviousMeetingsInfo;

/*
 * 往届股东大会的adapter
 */
public class PreviousMeetingAdapter extends BaseQuickAdapter<PreviousMeetingsInfo,BaseViewHolder> {
    public PreviousMeetingAdapter(){
        super(R.layout.item_previous_meet);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviousMeetingsInfo item) {
        // The meeting title and subsidiary title are joined with no separator, and an empty
        // meeting time shows as blank text.
        helper.setText(R.id.tv_news_title, item.getMeet_title()+item.getSubsidiary_title())
                .setText(R.id.time_txt, CommonUtils.isEmpty(item.getMeet_time())?"":item.getMeet_time())//会议召开时间
                .addOnClickListener(R.id.meet_summary_txt);//会议摘要单击事件
        //会议评价角标
        if (item.getReviewBadge() == 1)
        {
            helper.setGone(R.id.red_spot_view, true);
            // The badge state is written back to the model, so later reads of isRed see what was
            // last bound.
            item.setRed(true);//设置为true
        }
        else
        {
            item.setRed(false);
            helper.setGone(R.id.red_spot_view, false);
        }
        //股东大会通知单击事件
        if(item.getMeetNoticaBadge()==1){
            helper.setGone(R.id.notice_msg_txt,true)
                    .addOnClickListener(R.id.notice_msg_txt);
        }else{
            helper.setGone(R.id.notice_msg_txt,false);
        }
    }
}
