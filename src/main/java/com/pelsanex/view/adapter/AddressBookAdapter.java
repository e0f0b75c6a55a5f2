/*
 * Binds contact rows, each showing an avatar, a name, a collect button styled by the item's
 * collect state, and a letter header. convert asks getPositionForSection for the first position of
 * the row's letter and shows the header only on that row, so items with the same first letter need
 * to sit next to each other in the data to get one header per group.
 */
package com.pelsanex.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.view.info.AddressBookInfo;

/**
 * describe:通讯录item显示适配器
 */
public class AddressBookAdapter extends BaseQuickAdapter<AddressBookInfo.DataListBean,BaseViewHolder> {

    public AddressBookAdapter() {
        super(R.layout.item_address_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookInfo.DataListBean item) {

        GlideUtils.with(mContext,item.getHead_img(),helper.getView(R.id.img_collect));
        helper.setText(R.id.name,item.getUser_name());

        // State 1 gives the collected label in the muted color, and any other value gives the
        // uncollected label in white. Both branches register the child click, so taps reach the
        // adapter's child click listener in either state.
        if(item.getCollect_state()==1){
            helper.setGone(R.id.collect_address,true)
                    .setText(R.id.collect_address,"已收藏")
                    .setTextColor(R.id.collect_address,mContext.getResources().getColor(R.color.txt_color9))
                    .setBackgroundRes(R.id.collect_address,R.drawable.bg_collection)
                    .addOnClickListener(R.id.collect_address);
        }else{
            helper.setGone(R.id.collect_address,true)
                    .setTextColor(R.id.collect_address,mContext.getResources().getColor(R.color.color_white))
                    .setBackgroundRes(R.id.collect_address,R.drawable.bg_uncollection)
                    .setText(R.id.collect_address,"收藏")
                    .addOnClickListener(R.id.collect_address);
        }
        String catalog = item.getFirstLetter();
        if (helper.getLayoutPosition() == getPositionForSection(catalog)) {
            helper.setGone(R.id.catalog,true)
                    .setText(R.id.catalog,item.getFirstLetter().toUpperCase());
        } else {
            helper.setGone(R.id.catalog,false);
        }

    }
    /**
     * Scans the data from the start and returns the index of the first item whose first letter
     * matches, ignoring case, plus one; convert compares that with the layout position. For
     * letters a, a, b, the query "b" gives 3. It returns -1 when nothing matches.
     */
    public int getPositionForSection(String catalog) {
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getFirstLetter();
            if (catalog.equalsIgnoreCase(sortStr)) {
                return i + 1;
            }
        }
        return -1;
    }
}
