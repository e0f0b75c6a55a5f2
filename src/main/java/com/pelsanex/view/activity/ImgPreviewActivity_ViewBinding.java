/*
 * Finds the title, counter text and pager in the root view and assigns them to ImgPreviewActivity;
 * no click handlers are attached. unbind() nulls the three fields and throws if called again.
 */
package com.pelsanex.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class ImgPreviewActivity_ViewBinding implements Unbinder {
  private ImgPreviewActivity target;

  public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target) {
    // The root is the decor view, which holds the content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.indexTxt = Utils.findRequiredViewAsType(source, R.id.index_txt, "field 'indexTxt'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImgPreviewActivity target = this.target;
    // A second unbind is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.indexTxt = null;
    target.viewPager = null;
  }
}
