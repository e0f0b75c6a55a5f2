/*
 * Lists the selected message recipients in item_receive_del rows, showing only each address-book
 * entry's user name.
 */
package com.pelsanex.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.view.info.MeetAddressBookInfo;

/**
 * 发送信息接收人的adapter
 */

public class SendMsgReceiveAdapter extends BaseQuickAdapter<MeetAddressBookInfo, BaseViewHolder> {
    public SendMsgReceiveAdapter(){
        super(R.layout.item_receive_del);
    }
    @Override
    protected void convert(BaseViewHolder helper, MeetAddressBookInfo item) {
        helper.setText(R.id.name,item.getUser_name());
    }
}
