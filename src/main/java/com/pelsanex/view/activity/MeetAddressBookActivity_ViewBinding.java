/*
 * Finds MeetAddressBookActivity's header, title, list and bottom-bar views by id and assigns them
 * to the activity's fields. It also routes clicks on back, confirm and select-all to
 * onViewClicked. The clickable views are kept so unbind can remove their listeners.
 */
package com.pelsanex.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class MeetAddressBookActivity_ViewBinding implements Unbinder {
  private MeetAddressBookActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View imgBackView;

  private View selectConfirmView;

  private View selectallView;

  public MeetAddressBookActivity_ViewBinding(MeetAddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup and cast calls throw if an id is missing or has the wrong type.
   * DebouncingOnClickListener drops a rapid repeat click, so a double tap on confirm does not run
   * onViewClicked twice.
   */
  public MeetAddressBookActivity_ViewBinding(final MeetAddressBookActivity target, View source) {
    this.target = target;

    View view;
    target.headcl = Utils.findRequiredViewAsType(source, R.id.headcl, "field 'headcl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.recycleAddressBook = Utils.findRequiredViewAsType(source, R.id.recycle_address_book, "field 'recycleAddressBook'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_confirm_txt, "field 'selectConfirmTxt' and method 'onViewClicked'");
    target.selectConfirmTxt = Utils.castView(view, R.id.select_confirm_txt, "field 'selectConfirmTxt'", TextView.class);
    selectConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSelect = Utils.findRequiredViewAsType(source, R.id.bottom_select, "field 'bottomSelect'", RelativeLayout.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // Select-all has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.selectall_txt, "method 'onViewClicked'");
    selectallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetAddressBookActivity target = this.target;
    // A second unbind call throws, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headcl = null;
    target.imgBack = null;
    target.titleTxt = null;
    target.recycleAddressBook = null;
    target.selectConfirmTxt = null;
    target.bottomSelect = null;
    target.titleRl = null;

    // Removing the listeners stops a later click from calling onViewClicked on an activity whose
    // fields are now null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    selectConfirmView.setOnClickListener(null);
    selectConfirmView = null;
    selectallView.setOnClickListener(null);
    selectallView = null;
  }
}
