/*
 * Finds MainActivity's pager, tab indicator and five tab views by id under a root view and assigns
 * them to the activity's fields; unbind sets those fields back to null.
 */
package com.pelsanex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsanex.R;
import com.pelsanex.customview.CustomViewPager;
import com.pelsanex.customview.alphatabs.AlphaTabView;
import com.pelsanex.customview.alphatabs.AlphaTabsIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the lookup searches the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The lookup throws if a view with this id is missing or has a different type, so the layout
    // must hold all seven ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
    target.meetTabview = Utils.findRequiredViewAsType(source, R.id.meet_tabview, "field 'meetTabview'", AlphaTabView.class);
    target.newsTabview = Utils.findRequiredViewAsType(source, R.id.news_tabview, "field 'newsTabview'", AlphaTabView.class);
    target.planTabview = Utils.findRequiredViewAsType(source, R.id.plan_tabview, "field 'planTabview'", AlphaTabView.class);
    target.moreTabview = Utils.findRequiredViewAsType(source, R.id.more_tabview, "field 'moreTabview'", AlphaTabView.class);
    target.myTabview = Utils.findRequiredViewAsType(source, R.id.my_tabview, "field 'myTabview'", AlphaTabView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.alphaIndicator = null;
    target.meetTabview = null;
    target.newsTabview = null;
    target.planTabview = null;
    target.moreTabview = null;
    target.myTabview = null;
  }
}
