/*
 * Tab title that swaps its badge between two caller-supplied views depending on whether it is
 * selected, and shows none when isHaveRed is false; it also carries a channel id for the caller.
 */
package com.pelsanex.customview;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 首页频道tab标题：带小红点角标和频道id；
 * isHaveRed 为 true 时显示角标（选中/未选中使用各自的角标view）
 */
public class BadgePagerTitleView2 extends BadgePagerTitleView {

    /**
     * Public and read only by isShowBadgeView, so after changing it call isShowBadgeView to
     * refresh the badge.
     */
    public boolean isHaveRed;
    private int channelId;
    private View selectView;
    private View unSelectView;
    private boolean isSelect;

    public BadgePagerTitleView2(Context context) {
        super(context);
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setSelectView(View selectView) {
        this.selectView = selectView;
        isShowBadgeView();
    }

    public void setUnSelectView(View unSelectView) {
        this.unSelectView = unSelectView;
        isShowBadgeView();
    }

    /**
     * 根据 isHaveRed 和选中状态刷新角标
     */
    public void isShowBadgeView() {
        // Example: isHaveRed true and selected shows selectView; isHaveRed false clears the badge
        // whatever the selection.
        setBadgeView(isHaveRed ? (isSelect ? selectView : unSelectView) : null);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        isSelect = true;
        isShowBadgeView();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        isSelect = false;
        isShowBadgeView();
    }
}
