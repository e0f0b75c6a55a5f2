// Stand-in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator), used by the navigator and indicators here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title lies (whole view and its content), in the title row's coordinates. */
public class PositionData {
    /**
     * Unlike MagicIndicator's, this stub has no mTop, mBottom or height().
     */
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
