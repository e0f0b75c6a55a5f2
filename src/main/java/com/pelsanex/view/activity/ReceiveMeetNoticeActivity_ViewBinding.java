/*
 * Connects ReceiveMeetNoticeActivity's view fields to the views with matching ids under a root
 * view, using Butter Knife's helpers, which throw if a required view is missing or has the wrong
 * type. The activity's onCreate triggers this binding. Clicks on img_back, send_btn and confirm_wr
 * go through debouncing listeners to the activity's single onViewClicked, which tells them apart
 * by id. unbind reverses this: it clears the fields, detaches those listeners and refuses a second
 * call.
 */
package com.pelsanex.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;
import com.pelsanex.customview.WhtArrowRowView;

public class ReceiveMeetNoticeActivity_ViewBinding implements Unbinder {
  private ReceiveMeetNoticeActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View imgBackView;

  private View sendBtnView;

  private View confirmWrView;

  public ReceiveMeetNoticeActivity_ViewBinding(ReceiveMeetNoticeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveMeetNoticeActivity_ViewBinding(final ReceiveMeetNoticeActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the view is missing or of another
    // type.
    target.headcl = Utils.findRequiredViewAsType(source, R.id.headcl, "field 'headcl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The raw view is kept apart from the typed field for unbind's later cleanup.
    imgBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.sendTimeWr = Utils.findRequiredViewAsType(source, R.id.send_time_wr, "field 'sendTimeWr'", WhtArrowRowView.class);
    target.receiveWr = Utils.findRequiredViewAsType(source, R.id.receive_wr, "field 'receiveWr'", WhtArrowRowView.class);
    target.noResponseWr = Utils.findRequiredViewAsType(source, R.id.no_response_wr, "field 'noResponseWr'", WhtArrowRowView.class);
    target.noresponseRecycle = Utils.findRequiredViewAsType(source, R.id.noresponse_recycle, "field 'noresponseRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // noResponseWr is bound above without a listener; only confirm_wr among the rows forwards
    // clicks.
    view = Utils.findRequiredView(source, R.id.confirm_wr, "field 'confirmWr' and method 'onViewClicked'");
    target.confirmWr = Utils.castView(view, R.id.confirm_wr, "field 'confirmWr'", WhtArrowRowView.class);
    confirmWrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveMeetNoticeActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headcl = null;
    target.imgBack = null;
    target.titleTxt = null;
    target.titleRl = null;
    target.sendTimeWr = null;
    target.receiveWr = null;
    target.noResponseWr = null;
    target.noresponseRecycle = null;
    target.sendBtn = null;
    target.confirmWr = null;

    // Detaching the listeners stops the views from calling back into the finished activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    confirmWrView.setOnClickListener(null);
    confirmWrView = null;
  }
}
