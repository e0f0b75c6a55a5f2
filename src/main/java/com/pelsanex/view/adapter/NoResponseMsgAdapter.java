/*
 * Shows each non-responding user as a label whose background and text color follow the item's
 * select flag. Tapping the name flips that flag on the bean and repaints the label in place
 * without notifying the adapter, so the selection lives in the data list for other code to read
 * back.
 */
package com.pelsanex.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.view.info.ReceiveMeetNoticeInfo;

/**
 * describe:会议未响应人员名单label
 */

public class NoResponseMsgAdapter extends BaseQuickAdapter<ReceiveMeetNoticeInfo.UserListBean,BaseViewHolder> {
    public NoResponseMsgAdapter() {
        super(R.layout.item_no_response);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReceiveMeetNoticeInfo.UserListBean item) {

        final TextView textView=helper.getView(R.id.name);

        textView.setText(item.getUser_name());
        // The look is set from the flag on every bind, so a recycled view shows the state of its
        // current item even after taps on other rows.
        helper.getView(R.id.name_cl).setBackgroundResource(item.isSelect() ? R.drawable.bg_noresponse_select : R.drawable.bg_receive_del);
        textView.setTextColor(mContext.getResources().getColor(item.isSelect() ? R.color.color_white : R.color.txt_color6));
        // A new listener replaces the previous one on each bind and captures this item and holder,
        // so a tap always toggles the item the row is showing now.
        textView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(item.isSelect()){
                    helper.getView(R.id.name_cl).setBackgroundResource(R.drawable.bg_receive_del);
                    item.setSelect(false);
                    textView.setTextColor(mContext.getResources().getColor(R.color.txt_color6));
                }else{
                    helper.getView(R.id.name_cl).setBackgroundResource(R.drawable.bg_noresponse_select);
                    item.setSelect(true);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_white));
                }
                    }
                });

    }


}
