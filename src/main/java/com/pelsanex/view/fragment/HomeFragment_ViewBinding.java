/*
 * Connects HomeFragment's view fields to views in its layout by id, and routes clicks on the
 * search row to HomeFragment.onViewClicked through a debounced listener. The constructor does all
 * the lookups, and unbind reverses them and may run only once.
 */
package com.pelsanex.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsanex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; a null here is how a second unbind is detected.
     */
    private HomeFragment target;

    /**
     * Kept so unbind can remove the click listener from the search row.
     */
    private View llSearchView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a wrong view type fails here, with the field
        // named in the message.
        target.headCl = Utils.findRequiredViewAsType(source, R.id.head_cl, "field 'headCl'", ConstraintLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        // Debouncing drops rapid repeat taps, so a double tap does not open the search screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headCl = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.rlContent = null;
        target.framelayout = null;
        target.llSearch = null;

        // Detaches the listener so the row no longer holds a reference back to the fragment.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
