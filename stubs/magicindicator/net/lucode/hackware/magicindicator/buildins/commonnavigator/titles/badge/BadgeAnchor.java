// Stand-in for MagicIndicator's BadgeAnchor (net.lucode.hackware.magicindicator), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Where a badge is anchored on its title: the text's right or top edge. */
public enum BadgeAnchor {
    /**
     * Only two of the library's anchor constants exist in this stub.
     */
    CONTENT_TOP,
    CONTENT_RIGHT
}
