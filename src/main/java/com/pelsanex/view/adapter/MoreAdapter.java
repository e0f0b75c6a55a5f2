/*
 * Binds one cell per "more" entry, showing its matrix title and loading its image path through
 * GlideUtils into the cell's image view.
 */
package com.pelsanex.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;
import com.pelsanex.utils.GlideUtils;
import com.pelsanex.view.info.MoreInfo;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<MoreInfo.DataListBean, BaseViewHolder> {

    public MoreAdapter(List<MoreInfo.DataListBean> list) {
        super(R.layout.item_more_fragment,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreInfo.DataListBean item) {

        helper.setText(R.id.item_more_name,item.getMatrix_title());
        GlideUtils.with(mContext,item.getImg_path(),helper.getView(R.id.item_more_img));
    }

}
