/*
 * Binds a selectable contact row from the list passed at construction: avatar, name and a check
 * icon that reflects the item's select value. Select is only read here, so whatever changes it
 * must also refresh the row for the icon to change.
 */
package com.pelsanex.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.MeetAddressBookInfo;

import java.util.List;

/**
 * describe:建议-通讯录adapter
 */

public class MeetAddressBookAdapter extends BaseQuickAdapter<MeetAddressBookInfo,BaseViewHolder>{

    public MeetAddressBookAdapter(List<MeetAddressBookInfo> list){
        super(R.layout.item_meet_address_book,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetAddressBookInfo item) {
        LogUtils.d("MeetAddressBookAdapter"+helper.getLayoutPosition()+"=="+item.getSelect());

        GlideUtils.with(mContext,item.getHead_img(),helper.getView(R.id.img_collect));
        helper.setText(R.id.name,item.getUser_name());

        // Value 1 shows the selected icon, and any other value shows the default one.
        if(item.getSelect()==1){
            helper.setImageResource(R.id.select_img,R.drawable.icon_select_shopcar);
        }else{
            helper.setImageResource(R.id.select_img,R.drawable.icon_default_shopcar);
        }
    }


}
