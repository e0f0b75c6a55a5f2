package com.pelsanex.view.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds InformationFragment's views by id and sends clicks on the channel image and the search row
 * to its onViewClicked. unbind undoes both steps.
 */
public class InformationFragment_ViewBinding implements Unbinder {

    private InformationFragment target;

    private View channelImgView;
    private View llSearchView;

    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        this.target = target;

        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.headCl = Utils.findRequiredViewAsType(source, R.id.head_cl, "field 'headCl'", ConstraintLayout.class);

        // channel_img is both a field and a click target, so it is looked up once and then cast.
        // The raw view is kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.channel_img, "field 'channelImg' and method 'onViewClicked'");
        target.channelImg = Utils.castView(view, R.id.channel_img, "field 'channelImg'", ImageView.class);
        channelImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InformationFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.headCl = null;
        target.channelImg = null;

        // Removing the listeners drops the anonymous classes, which hold the fragment.
        channelImgView.setOnClickListener(null);
        channelImgView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
