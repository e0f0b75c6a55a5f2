/*
 * Binds all nine view fields of SendMeetNoticeActivity from a source view. Clicks on img_back,
 * add_receive_txt and send_btn all go to the activity's single onViewClicked(View), which tells
 * them apart by id. The three clickable views are kept in fields of their own so unbind can detach
 * their listeners after nulling every bound field; a second unbind throws.
 */
package com.pelsanex.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

public class SendMeetNoticeActivity_ViewBinding implements Unbinder {
  private SendMeetNoticeActivity target;

  private View imgBackView;

  private View addReceiveView;

  private View sendBtnView;

  public SendMeetNoticeActivity_ViewBinding(SendMeetNoticeActivity target) {
    // Searches the window's decor view, so this must run after the activity's content view exists.
    this(target, target.getWindow().getDecorView());
  }

  public SendMeetNoticeActivity_ViewBinding(final SendMeetNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.headcl = Utils.findRequiredViewAsType(source, R.id.headcl, "field 'headcl'", ConstraintLayout.class);
    // findRequiredView throws with this description when the id is missing from the layout, so
    // every view looked up here must be present for binding to finish.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before its posted
    // re-enable runs on the main thread, and that flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.meetTitleTxt = Utils.findRequiredViewAsType(source, R.id.meet_title_txt, "field 'meetTitleTxt'", TextView.class);
    target.noticeContentEdit = Utils.findRequiredViewAsType(source, R.id.notice_content_edit, "field 'noticeContentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_receive_txt, "field 'addReceiveTxt' and method 'onViewClicked'");
    target.addReceiveTxt = Utils.castView(view, R.id.add_receive_txt, "field 'addReceiveTxt'", TextView.class);
    addReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.receiveRecycle = Utils.findRequiredViewAsType(source, R.id.receive_recycle, "field 'receiveRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendMeetNoticeActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headcl = null;
    target.imgBack = null;
    target.titleTxt = null;
    target.titleRl = null;
    target.meetTitleTxt = null;
    target.noticeContentEdit = null;
    target.addReceiveTxt = null;
    target.receiveRecycle = null;
    target.sendBtn = null;

    // Listeners are cleared after the fields so the kept views no longer hold the activity through
    // the anonymous listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    addReceiveView.setOnClickListener(null);
    addReceiveView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
