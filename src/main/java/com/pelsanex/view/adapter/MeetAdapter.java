/*
 * Binds the meeting header row: a banner image whose height comes from the screen width, then the
 * meeting title, subtitle, time and address, badge dots for new and past notices, and the send and
 * receive notice entries. Each optional text is shown only when its value is non-empty. Taps on
 * six child views are passed to the adapter's child click listener rather than handled here.
 */
package com.pelsanex.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.view.info.MeetInfo;

/**
 * describe:提案列表head显示adapter
 */

public class MeetAdapter extends BaseQuickAdapter<MeetInfo,BaseViewHolder>{
    public MeetAdapter() {
        super(R.layout.head_meet);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetInfo item) {
        ImageView imgMeet=helper.getView(R.id.img_meet);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgMeet.getLayoutParams();
        // The height is 1.2 times the screen width minus twice the qb_px_10 dimension, truncated
        // to int. With a 1080px screen and a 10px dimension, (1080-20)*1.2 = 1272px.
        layoutParams.height= (int) ((CommonUtils.getScreenWidth(mContext)-mContext.getResources().getDimension(R.dimen.qb_px_10)*2)*1.2);
        imgMeet.setLayoutParams(layoutParams);
        helper.addOnClickListener(R.id.img_meet)
                .addOnClickListener(R.id.history_rl)
                .addOnClickListener(R.id.send_notice)
                .addOnClickListener(R.id.receive_notice)
                .addOnClickListener(R.id.content_ll)
                .addOnClickListener(R.id.msg_rl);
        if(!CommonUtils.isEmpty(item.getMeetData().getMeet_title())){
            helper.setText(R.id.title_meet,item.getMeetData().getMeet_title())
                    .setGone(R.id.title_meet,true);
        }else{
            helper.setGone(R.id.title_meet,false);
        }
        if(!CommonUtils.isEmpty(item.getMeetData().getSubsidiary_title())){
            helper.setText(R.id.num_title_meet,item.getMeetData().getSubsidiary_title())
                    .setGone(R.id.num_title_meet,true);
        }else{
            helper.setGone(R.id.num_title_meet,false);
        }
        if(!CommonUtils.isEmpty(item.getMeetData().getMeet_time())){
            // Time and address are placed into the meet_time and meet_address format strings
            // rather than shown bare.
            helper.setText(R.id.time_meet, String.format(mContext.getString(R.string.meet_time),item.getMeetData().getMeet_time()))
                    .setGone(R.id.time_meet,true);
        }else{
            helper.setGone(R.id.time_meet,false);
        }
        if(!CommonUtils.isEmpty(item.getMeetData().getMeet_addr())){
            helper.setText(R.id.address_meet, String.format(mContext.getString(R.string.meet_address),item.getMeetData().getMeet_addr()))
                    .setGone(R.id.address_meet,true);
        }else{
            helper.setGone(R.id.address_meet,false);
        }

        GlideUtils.with(mContext,item.getMeetData().getImg_path(), R.drawable.icon_placeholder_high,imgMeet);

        // Each notice badge shows only when its flag equals exactly 1.
        if(item.getMeetNotice()==1){
            helper.setGone(R.id.notice_meet_state,true);
        }else{
            helper.setGone(R.id.notice_meet_state,false);
        }
        if(item.getPastMeetNotice()==1){
            helper.setGone(R.id.notice_meet_history_state,true);
        }else{
            helper.setGone(R.id.notice_meet_history_state,false);
        }
        // The send-message flag is a string compared with "1", and the send and receive entries
        // always appear or hide together.
        if(item.getSendMsg().equals("1")){
            helper.setGone(R.id.send_notice,true)
                    .setGone(R.id.receive_notice,true);
        }else{
            helper.setGone(R.id.send_notice,false)
                    .setGone(R.id.receive_notice,false);
        }
    }

}
