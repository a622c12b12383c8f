/*
 * Stand-in for OnBannerListener of the banner library com.youth.banner 1.4, which no registry
 * serves in this API: hears a tap on the banner's page at position (0 = first image).
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
