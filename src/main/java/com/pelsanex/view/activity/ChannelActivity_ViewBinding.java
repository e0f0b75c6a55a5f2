/*
 * Finds the back button, title and the two channel grids in the root view, assigns them to
 * ChannelActivity, and sends back-button clicks to onViewClicked(). unbind() nulls those fields,
 * removes the back listener, and throws if the binding was already cleared.
 */
package com.pelsanex.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class ChannelActivity_ViewBinding implements Unbinder {
  private ChannelActivity target;

  private View imgBackView;

  public ChannelActivity_ViewBinding(ChannelActivity target) {
    // The root is the decor view, so this must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;

    View view;
    // A missing view raises an exception that names the field described here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.showRecycle = Utils.findRequiredViewAsType(source, R.id.show_recycle, "field 'showRecycle'", RecyclerView.class);
    target.otherRecycle = Utils.findRequiredViewAsType(source, R.id.other_recycle, "field 'otherRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.titleTxt = null;
    target.showRecycle = null;
    target.otherRecycle = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
