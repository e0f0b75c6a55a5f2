/*
 * Connects MeetFragment's list and refresh layout fields to their views and clears them on unbind;
 * both lookups fail immediately on a missing or wrong-typed id.
 */
package com.pelsanex.view.fragment.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class MeetFragment_ViewBinding implements Unbinder {
    private MeetFragment target;

    @UiThread
    public MeetFragment_ViewBinding(MeetFragment target, View source) {
        this.target = target;

        target.meetRecyclerView = Utils.findRequiredViewAsType(source, R.id.meet_recyclerView, "field 'meetRecyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    /**
     * Drops the target before clearing, so calling unbind twice throws IllegalStateException.
     */
    @Override
    public void unbind() {
        MeetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meetRecyclerView = null;
        target.refresh = null;
    }
}
