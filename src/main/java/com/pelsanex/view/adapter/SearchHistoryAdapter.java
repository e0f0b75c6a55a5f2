/*
 * Shows each search-history string in a row and makes both the delete icon and the text child
 * click targets. The host tells the two taps apart by view id.
 */
package com.pelsanex.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsanex.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The given list becomes the adapter's data.
     */
    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.search_record_recycleview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_history, item);
        helper.addOnClickListener(R.id.iv_deleteHistory);
        helper.addOnClickListener(R.id.tv_history);

    }
}
