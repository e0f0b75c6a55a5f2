/*
 * Connects SearchActivity's view fields to the views with matching ids under a root view, using
 * Butter Knife's helpers, which throw if a required view is missing or has the wrong type. Only
 * search_cancel gets a click listener, and it calls the activity's no-argument onViewClicked, so
 * the activity's other listeners are set in code. unbind clears every bound field, detaches that
 * listener and throws if called a second time.
 */
package com.pelsanex.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;
import com.pelsanex.customview.SearchCleanEdit;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener after the fields are cleared.
   */
  private View searchCancelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", SearchCleanEdit.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelView = view;
    // The debouncing listener drops repeated taps until the first one is handled, so finish is
    // requested once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.headCl = Utils.findRequiredViewAsType(source, R.id.head_cl, "field 'headCl'", ConstraintLayout.class);
    target.searchRecycleview = Utils.findRequiredViewAsType(source, R.id.search_recycleview, "field 'searchRecycleview'", RecyclerView.class);
    target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_recyclerView, "field 'recordRecyclerView'", RecyclerView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.searchHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_history_ll, "field 'searchHistoryLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchHint = null;
    target.searchCancel = null;
    target.headCl = null;
    target.searchRecycleview = null;
    target.recordRecyclerView = null;
    target.tvClear = null;
    target.searchHistoryLl = null;

    // Removing the listener stops the view from calling onViewClicked on an unbound activity.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
