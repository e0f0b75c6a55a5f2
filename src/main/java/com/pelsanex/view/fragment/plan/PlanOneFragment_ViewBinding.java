/*
 * Connects PlanOneFragment's tab indicator and ViewPager to the views with matching ids in the
 * source view. Each is required and checked against its type. unbind nulls both fields and the
 * target.
 */
package com.pelsanex.view.fragment.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsanex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlanOneFragment_ViewBinding implements Unbinder {
  private PlanOneFragment target;

  @UiThread
  public PlanOneFragment_ViewBinding(PlanOneFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanOneFragment target = this.target;
    // A repeated unbind fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
