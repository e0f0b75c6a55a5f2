/*
 * Callback for a tap on a banner, given the position of the tapped item.
 */
package com.pelsanex.customview.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
