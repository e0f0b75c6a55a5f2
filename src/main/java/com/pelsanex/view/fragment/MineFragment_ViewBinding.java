package com.pelsanex.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsanex.R;

public class MineFragment_ViewBinding implements Unbinder {

    private MineFragment target;

    private View view2131230981;
    private View view2131231262;
    private View view2131231259;
    private View view2131231260;
    private View view2131231258;
    private View view2131231257;
    private View view2131231261;
    private View view2131231263;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.mineNameTxt = Utils.findRequiredViewAsType(source, R.id.mine_name_txt, "field 'mineNameTxt'", TextView.class);
        target.mineTitle = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mineTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.mine_head_img, "field 'mineHeadImg' and method 'onViewClicked'");
        target.mineHeadImg = Utils.castView(view, R.id.mine_head_img, "field 'mineHeadImg'", RoundedImageView.class);
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.minePhoneTxt = Utils.findRequiredViewAsType(source, R.id.mine_phone_txt, "field 'minePhoneTxt'", TextView.class);
        target.sysState = Utils.findRequiredViewAsType(source, R.id.sys_state, "field 'sysState'", TextView.class);

        view = Utils.findRequiredView(source, R.id.wr_my_msg, "method 'onViewClicked'");
        view2131231262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_collect, "method 'onViewClicked'");
        view2131231259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_history, "method 'onViewClicked'");
        view2131231260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_address_book, "method 'onViewClicked'");
        view2131231258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_aboutus, "method 'onViewClicked'");
        view2131231257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_leaveword, "method 'onViewClicked'");
        view2131231261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wr_my_setting, "method 'onViewClicked'");
        view2131231263 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineNameTxt = null;
        target.mineTitle = null;
        target.mineHeadImg = null;
        target.minePhoneTxt = null;
        target.sysState = null;

        view2131230981.setOnClickListener(null);
        view2131230981 = null;
        view2131231262.setOnClickListener(null);
        view2131231262 = null;
        view2131231259.setOnClickListener(null);
        view2131231259 = null;
        view2131231260.setOnClickListener(null);
        view2131231260 = null;
        view2131231258.setOnClickListener(null);
        view2131231258 = null;
        view2131231257.setOnClickListener(null);
        view2131231257 = null;
        view2131231261.setOnClickListener(null);
        view2131231261 = null;
        view2131231263.setOnClickListener(null);
        view2131231263 = null;
    }
}
