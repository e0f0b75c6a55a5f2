/*
 * Binds notification messages into item_msg rows, showing each message's content and a red dot
 * only for unread messages.
 */
package com.pelsanex.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.view.info.MsgInfo;

/*
 * 消息通知recycleview的adapter
 */
public class NotificationMsgAdapter extends BaseQuickAdapter<MsgInfo,BaseViewHolder> {
    public NotificationMsgAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgInfo item) {
        helper.setText(R.id.title_txt, item.getContent());
        // A state of 0 means unread and shows the dot; any other state hides it with GONE.
        if (item.getState() == 0) {//未读消息
            helper.setGone(R.id.red_spot_view, true);
        } else {
            helper.setGone(R.id.red_spot_view, false);
        }

    }
}
