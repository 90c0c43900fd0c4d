package com.amazon.ads.video;

/**
 * Called when the viewer clicks the playing ad.
 */
public interface OnAdClickListener {
    void onAdClick();
}
