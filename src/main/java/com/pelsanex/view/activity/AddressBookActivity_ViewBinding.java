/*
 * Looks up the AddressBookActivity views from a root view, stores them in the activity's fields,
 * and routes back-button clicks to onViewClicked(). unbind() reverses this: it clears those fields
 * and the back listener, and it may be called only once per binding.
 */
package com.pelsanex.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  private View imgBackView;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception carrying this description if the layout has no such view; the same view
    // is kept so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.recycleAddressBook = Utils.findRequiredViewAsType(source, R.id.recycle_address_book, "field 'recycleAddressBook'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.titleTxt = null;
    target.titleRl = null;
    target.recycleAddressBook = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
