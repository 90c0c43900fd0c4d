/*
 * Callback that receives an ads error together with its text description.
 */
package com.amazon.ads.video;

import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError;

public interface OnErrorListener {
    void onError(AmazonVideoAdsError error, String description);
}
