/*
 * Binds PDFActivity's title text and X5WebView from a source view and routes clicks on img_back to
 * onViewClicked. unbind clears those two fields and the listener, and it throws if called a second
 * time.
 */
package com.pelsanex.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;
import com.pelsanex.customview.x5.utils.X5WebView;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  private View imgBackView;

  public PDFActivity_ViewBinding(PDFActivity target) {
    // Searches the window's decor view, which holds the content only after setContentView, and
    // PDFActivity.onCreate calls that before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PDFActivity_ViewBinding(final PDFActivity target, View source) {
    this.target = target;

    View view;
    // img_back is looked up only to attach its listener, not stored on the target, so imgBackView
    // is kept solely so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    PDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.webView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
