/*
 * Connects SplashActivity to its layout with Butter Knife: each view the activity uses is looked
 * up by id under a root view and stored in the activity's fields. The image, video-overlay and
 * time-container views also get click listeners that all forward to the activity's
 * onViewClicked(View). The binder holds those three clickable views so that unbind() can later
 * remove their listeners and clear every field it set.
 */
package com.pelsanex.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;
import com.pelsanex.customview.BGCustomVideoView;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and a null value is how a second unbind() call is detected.
   */
  private SplashActivity target;

  /**
   * Kept only so unbind() can detach this view's click listener.
   */
  private View indexImgPageView;

  private View viewVideoView;

  private View timeRlView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // When no root is passed, lookups search the window's decor view, so the activity must already
    // have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout has no such id, so a missing view
    // shows up at bind time and not later as a null field.
    view = Utils.findRequiredView(source, R.id.index_img_page, "field 'indexImgPage' and method 'onViewClicked'");
    target.indexImgPage = Utils.castView(view, R.id.index_img_page, "field 'indexImgPage'", ImageView.class);
    indexImgPageView = view;
    // The debouncing listener suppresses rapid repeat clicks. The clicked view is passed on, so
    // the single onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexBgvideoview = Utils.findRequiredViewAsType(source, R.id.index_bgvideoview, "field 'indexBgvideoview'", BGCustomVideoView.class);
    view = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo' and method 'onViewClicked'");
    target.viewVideo = view;
    viewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexTxtTime = Utils.findRequiredViewAsType(source, R.id.index_txt_time, "field 'indexTxtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_rl, "field 'timeRl' and method 'onViewClicked'");
    target.timeRl = Utils.castView(view, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
    timeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexNoSkipTime = Utils.findRequiredViewAsType(source, R.id.index_no_skip_time, "field 'indexNoSkipTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails here instead of nulling
    // already released references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexImgPage = null;
    target.indexBgvideoview = null;
    target.viewVideo = null;
    target.indexTxtTime = null;
    target.timeRl = null;
    target.indexNoSkipTime = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    indexImgPageView.setOnClickListener(null);
    indexImgPageView = null;
    viewVideoView.setOnClickListener(null);
    viewVideoView = null;
    timeRlView.setOnClickListener(null);
    timeRlView = null;
  }
}
