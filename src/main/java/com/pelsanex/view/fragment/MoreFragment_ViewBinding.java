/*
 * Connects MoreFragment to its layout. The constructor looks up the header container, grid and
 * refresh layout by id, assigns them to the fragment and makes the search bar call onViewClicked.
 * unbind clears those references and the listener, and may run only once per binding.
 */
package com.pelsanex.view.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  private View llSearchView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is of a different type.
    target.headCl = Utils.findRequiredViewAsType(source, R.id.head_cl, "field 'headCl'", ConstraintLayout.class);
    target.moreRecycleview = Utils.findRequiredViewAsType(source, R.id.more_recycleview, "field 'moreRecycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second call fails because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headCl = null;
    target.moreRecycleview = null;
    target.refreshLayout = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
