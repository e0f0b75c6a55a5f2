/*
 * Binds SystemMsgActivity's list and status-bar views from the layout into its fields and routes
 * title-back clicks to onViewClicked(). unbind() clears those fields and the listener, and it may
 * run only once.
 */
package com.pelsanex.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  /**
   * Held only so unbind() can detach its listener. The title view has no field on the activity.
   */
  private View titleBackView;

  @UiThread
  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    // Falls back to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewMsg = Utils.findRequiredViewAsType(source, R.id.recyclerView_msg, "field 'recyclerViewMsg'", RecyclerView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    // Only a listener is attached here, and onViewClicked takes no argument, so the clicked view
    // is not passed on.
    view = Utils.findRequiredView(source, R.id.titleBack, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgActivity target = this.target;
    // A second call fails because the target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMsg = null;
    target.statusBarView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
