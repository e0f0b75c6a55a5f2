// Stand-in for MagicIndicator's BadgePagerTitleView (net.lucode.hackware.magicindicator), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A title that wraps an inner title view and shows an optional badge view over it, placed by an x and a y
 * {@link BadgeRule}. Page events are passed on to the inner title.
 */
public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    protected IPagerTitleView mInnerPagerTitleView;
    protected View mBadgeView;
    protected BadgeRule mXBadgeRule;
    protected BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // This stub only forwards; the library by default also removes the badge when the title is
        // selected.
        mInnerPagerTitleView.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mInnerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return mInnerPagerTitleView;
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        mInnerPagerTitleView = innerPagerTitleView;
        rebuild();
    }

    public View getBadgeView() {
        return mBadgeView;
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        mBadgeView = badgeView;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        addView((View) mInnerPagerTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mBadgeView != null) {
            addView(mBadgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null) {
            return;
        }
        // This stub needs both rules set, while the library skips an axis whose rule is null.
        int x = anchorValue(mXBadgeRule.getAnchor()) + mXBadgeRule.getOffset();
        mBadgeView.offsetLeftAndRight(x - mBadgeView.getLeft());
        int y = anchorValue(mYBadgeRule.getAnchor()) + mYBadgeRule.getOffset();
        mBadgeView.offsetTopAndBottom(y - mBadgeView.getTop());
    }

    /** The anchor's coordinate inside this view. */
    private int anchorValue(BadgeAnchor anchor) {
        IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) mInnerPagerTitleView;
        // Only CONTENT_RIGHT is told apart, and every other anchor gives the content top, unlike
        // the library, which maps each anchor to its own edge.
        return anchor == BadgeAnchor.CONTENT_RIGHT ? m.getContentRight() : m.getContentTop();
    }

    @Override
    public int getContentLeft() {
        return getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentLeft();
    }

    @Override
    public int getContentTop() {
        return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop();
    }

    @Override
    public int getContentRight() {
        return getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight();
    }

    @Override
    public int getContentBottom() {
        return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentBottom();
    }

    public void setXBadgeRule(BadgeRule badgeRule) {
        mXBadgeRule = badgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule badgeRule) {
        mYBadgeRule = badgeRule;
        requestLayout();
    }
}
