// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, app fork with setOnClickListener), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/** One title of a CommonNavigator; implemented by Views. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent 0 = still fully selected, 1 = fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent 0 = not selected, 1 = fully selected. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** The app's callers set the tap listener through this type (every implementing View has it). */
    void setOnClickListener(View.OnClickListener listener);
}
