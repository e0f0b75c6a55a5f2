// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), written from this app's callers.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: it gets the ViewPager's page events. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Unlike MagicIndicator's, this stub has no onDetachFromMagicIndicator or
     * notifyDataSetChanged.
     */
    void onAttachToMagicIndicator();
}
