/*
 * Connects CollectHistoryFragment's two annotated fields to views in its layout and clears them
 * again when the fragment unbinds.
 */
package com.pelsanex.view.fragment.collectandhistory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class CollectHistoryFragment_ViewBinding implements Unbinder {
    private CollectHistoryFragment target;

    /**
     * Fails at bind time if either view id is missing from the layout or has the wrong type,
     * instead of leaving the field null.
     */
    @UiThread
    public CollectHistoryFragment_ViewBinding(CollectHistoryFragment target, View source) {
        this.target = target;

        target.wealthNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.wealth_news_recyclerView, "field 'wealthNewsRecyclerView'", RecyclerView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", RelativeLayout.class);
    }

    /**
     * Works only once: the target is dropped first, so a second call throws IllegalStateException,
     * and the view fields are nulled so no stale views remain after onDestroyView.
     */
    @Override
    public void unbind() {
        CollectHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wealthNewsRecyclerView = null;
        target.flContent = null;
    }
}
