/*
 * Connects PlanFragment to its layout. The constructor looks up the header container, pager and
 * tab strip by id, assigns them to the fragment and makes the search bar call onViewClicked.
 * unbind clears those references and the listener, and may run only once per binding.
 */
package com.pelsanex.view.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  private View llSearchView;

  public PlanFragment_ViewBinding(final PlanFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is of a different type.
    target.headCl = Utils.findRequiredViewAsType(source, R.id.head_cl, "field 'headCl'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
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
    PlanFragment target = this.target;
    // A second call fails because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headCl = null;
    target.viewPager = null;
    target.magicIndicator = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
