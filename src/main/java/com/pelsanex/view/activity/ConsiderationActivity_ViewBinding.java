/*
 * Wires ConsiderationActivity to its layout. The constructor resolves each required view by id
 * from the given root and stores typed references in the activity's fields. It gives send_comment,
 * comment_rl, img_back and content_edit a debounced listener that passes the clicked view to
 * onViewClicked(View), which switches on the view's id. img_back and content_edit get a listener
 * but no field. unbind nulls the activity's fields and detaches all four listeners; a repeated
 * call throws IllegalStateException.
 */
package com.pelsanex.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class ConsiderationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private ConsiderationActivity target;

  /**
   * Each of these four fields holds a view whose click listener was set here, so unbind can remove
   * it even for ids that have no field on the activity.
   */
  private View sendCommentView;

  private View commentRlView;

  private View imgBackView;

  private View contentEditView;

  public ConsiderationActivity_ViewBinding(ConsiderationActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ConsiderationActivity_ViewBinding(final ConsiderationActivity target, View source) {
    this.target = target;

    View view;
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.recycleConsideration = Utils.findRequiredViewAsType(source, R.id.recycle_consideration, "field 'recycleConsideration'", RecyclerView.class);
    target.refreshConsideration = Utils.findRequiredViewAsType(source, R.id.refresh_consideration, "field 'refreshConsideration'", SwipeRefreshLayout.class);
    // findRequiredView throws with the given description when the id is absent, naming both the
    // field and the method that need it; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.send_comment, "field 'sendComment' and method 'onViewClicked'");
    target.sendComment = Utils.castView(view, R.id.send_comment, "field 'sendComment'", TextView.class);
    sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that the activity can tell the four sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.numberCommentTxt = Utils.findRequiredViewAsType(source, R.id.number_comment_txt, "field 'numberCommentTxt'", TextView.class);
    target.commentBottom = Utils.findRequiredViewAsType(source, R.id.comment_bottom, "field 'commentBottom'", ConstraintLayout.class);
    target.headcl = Utils.findRequiredViewAsType(source, R.id.headcl, "field 'headcl'", ConstraintLayout.class);
    target.imgCommentImg = Utils.findRequiredViewAsType(source, R.id.img_comment_img, "field 'imgCommentImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_rl, "field 'commentRl' and method 'onViewClicked'");
    target.commentRl = Utils.castView(view, R.id.comment_rl, "field 'commentRl'", RelativeLayout.class);
    commentRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, because ConsiderationActivity declares no imgBack field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // content_edit likewise gets a listener only; its clicks open the comment dialog in the
    // activity.
    view = Utils.findRequiredView(source, R.id.content_edit, "method 'onViewClicked'");
    contentEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsiderationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.titleRl = null;
    target.recycleConsideration = null;
    target.refreshConsideration = null;
    target.sendComment = null;
    target.numberCommentTxt = null;
    target.commentBottom = null;
    target.headcl = null;
    target.imgCommentImg = null;
    target.titleTxt = null;
    target.commentRl = null;

    // The listeners are removed through the View references held by this binding, which are still
    // set after the activity's fields have been nulled.
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
    commentRlView.setOnClickListener(null);
    commentRlView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    contentEditView.setOnClickListener(null);
    contentEditView = null;
  }
}
