/*
 * Binds the views of MyCollectionAndHistoryActivity. It finds the back image, title text,
 * MagicIndicator and ViewPager in a source view and writes them into the activity's fields, and it
 * sends clicks on the back image to the activity's onViewClicked. unbind reverses this by nulling
 * those fields and the listener, and it can run only once.
 */
package com.pelsanex.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectionAndHistoryActivity_ViewBinding implements Unbinder {
  private MyCollectionAndHistoryActivity target;

  private View imgBackView;

  /**
   * Uses the window's decor view as the search root, so the views can only be found once the
   * activity's content view has been set.
   */
  public MyCollectionAndHistoryActivity_ViewBinding(MyCollectionAndHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionAndHistoryActivity_ViewBinding(final MyCollectionAndHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is absent, so a
    // layout without img_back stops binding here.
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
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectionAndHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.titleTxt = null;
    target.magicIndicator = null;
    target.viewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
