/*
 * Binds favourite contact rows from the same contact bean as the address book list, showing only
 * the name and the avatar loaded through GlideUtils, with no click handling of its own.
 */
package com.pelsanex.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.view.info.AddressBookInfo;

public class CollectAddressBookAdapter extends BaseQuickAdapter<AddressBookInfo.DataListBean, BaseViewHolder> {
    public CollectAddressBookAdapter() {
        super(R.layout.item_collect_address_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookInfo.DataListBean item) {
        helper.setText(R.id.name,item.getUser_name());
        GlideUtils.with(mContext,item.getHead_img(),helper.getView(R.id.img_collect));
    }
}
