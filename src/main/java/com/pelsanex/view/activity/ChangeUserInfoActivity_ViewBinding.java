/*
 * Wires the profile-edit screen. It finds the back button, title views, avatar image and nickname
 * box in the root view and assigns them to the activity. Clicks from the back button, the avatar
 * row and the save button all go to the single onViewClicked(View). The clicked view is passed
 * along, so the activity must tell the three apart by id. unbind() clears the fields and all three
 * listeners, and it throws if called twice.
 */
package com.pelsanex.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  private ChangeUserInfoActivity target;

  private View imgBackView;

  /**
   * Kept only so its listener can be detached; the activity has no field for this row.
   */
  private View headRlView;

  /**
   * Likewise kept only for detaching; the save button has no activity field.
   */
  private View saveNickBtnView;

  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    this.target = target;

    View view;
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
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // Looked up but not cast, since only a click handler is attached to it.
    view = Utils.findRequiredView(source, R.id.head_rl, "method 'onViewClicked'");
    headRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nickNameEdit = Utils.findRequiredViewAsType(source, R.id.nick_name_edit, "field 'nickNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_nick_btn, "method 'onViewClicked'");
    saveNickBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.titleTxt = null;
    target.titleRl = null;
    target.headImg = null;
    target.nickNameEdit = null;

    // Detaching the listeners from the kept views ends the handlers' references to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    headRlView.setOnClickListener(null);
    headRlView = null;
    saveNickBtnView.setOnClickListener(null);
    saveNickBtnView = null;
  }
}
