/*
 * Binds meeting notification rows with their content and send time, and uses the item's state to
 * decide whether the unread dot and the two action buttons appear.
 */
package com.pelsanex.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.view.info.MyMeetMsgInfo;

/**
 * describe:建议提案
 */

public class NotificationMeetAdapter extends BaseQuickAdapter<MyMeetMsgInfo, BaseViewHolder> {

    public NotificationMeetAdapter() {
        super(R.layout.item_notification_meeting);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMeetMsgInfo item) {
        helper.setText(R.id.title_txt,item.getContent())
                .setText(R.id.time_txt,item.getSendtime());
        // State 1 hides the receipt button, the red dot and the answer button. Any other state
        // shows all three and registers child clicks on the two buttons, so only those rows
        // forward taps to the adapter's listener.
        if(item.getState()==1){
            helper.setGone(R.id.confirmation_receipt_txt,false)
                    .setGone(R.id.red_spot_view,false)
                    .setGone(R.id.answer_question_txt,false);
        }else{
            helper.setGone(R.id.confirmation_receipt_txt,true)
                    .setGone(R.id.red_spot_view,true)
                    .setGone(R.id.answer_question_txt,true)
                    .addOnClickListener(R.id.confirmation_receipt_txt)
                    .addOnClickListener(R.id.answer_question_txt);
        }
    }
}
