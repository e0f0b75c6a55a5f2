package com.pelsanex.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsanex.R;

/**
 * Binds MineFragment's views and sends clicks on the head image and seven wr_my_* rows to
 * onViewClicked. unbind undoes all of it.
 */
public class MineFragment_ViewBinding implements Unbinder {

    private MineFragment target;

    private View mineHeadImgView;
    private View wrMyMsgView;
    private View wrMyCollectView;
    private View wrMyHistoryView;
    private View wrMyAddressBookView;
    private View wrMyAboutusView;
    private View wrMyLeavewordView;
    private View wrMySettingView;

    /**
     * Each required lookup throws if the id is missing from the layout or has the wrong type.
     * fragment_mine must therefore contain every id used here.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.mineNameTxt = Utils.findRequiredViewAsType(source, R.id.mine_name_txt, "field 'mineNameTxt'", TextView.class);
        target.mineTitle = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mineTitle'", TextView.class);

        // mine_head_img is both a field and a click target, so it is found once and then cast to
        // RoundedImageView.
        view = Utils.findRequiredView(source, R.id.mine_head_img, "field 'mineHeadImg' and method 'onViewClicked'");
        target.mineHeadImg = Utils.castView(view, R.id.mine_head_img, "field 'mineHeadImg'", RoundedImageView.class);
        // Click views are stored so that unbind can remove their listeners. Views used only for
        // clicks get no field on the fragment.
        mineHeadImgView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap starts one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.minePhoneTxt = Utils.findRequiredViewAsType(source, R.id.mine_phone_txt, "field 'minePhoneTxt'", TextView.class);
        target.sysState = Utils.findRequiredViewAsType(source, R.id.sys_state, "field 'sysState'", TextView.class);

        view = Utils.findRequiredView(source, R.id.wr_my_msg, "method 'onViewClicked'");
        wrMyMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_collect, "method 'onViewClicked'");
        wrMyCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_history, "method 'onViewClicked'");
        wrMyHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_address_book, "method 'onViewClicked'");
        wrMyAddressBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_aboutus, "method 'onViewClicked'");
        wrMyAboutusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_leaveword, "method 'onViewClicked'");
        wrMyLeavewordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_setting, "method 'onViewClicked'");
        wrMySettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // target is nulled first, so calling unbind twice throws at once instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineNameTxt = null;
        target.mineTitle = null;
        target.mineHeadImg = null;
        target.minePhoneTxt = null;
        target.sysState = null;

        // Removing each listener drops the anonymous classes, which hold the fragment, so the
        // views no longer reference it.
        mineHeadImgView.setOnClickListener(null);
        mineHeadImgView = null;
        wrMyMsgView.setOnClickListener(null);
        wrMyMsgView = null;
        wrMyCollectView.setOnClickListener(null);
        wrMyCollectView = null;
        wrMyHistoryView.setOnClickListener(null);
        wrMyHistoryView = null;
        wrMyAddressBookView.setOnClickListener(null);
        wrMyAddressBookView = null;
        wrMyAboutusView.setOnClickListener(null);
        wrMyAboutusView = null;
        wrMyLeavewordView.setOnClickListener(null);
        wrMyLeavewordView = null;
        wrMySettingView.setOnClickListener(null);
        wrMySettingView = null;
    }
}
