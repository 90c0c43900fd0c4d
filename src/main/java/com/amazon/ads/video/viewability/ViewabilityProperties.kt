/*
 * Holds one verification vendor's script, parameters and context, plus the ad's position and
 * count.
 */
package com.amazon.ads.video.viewability

data class ViewabilityProperties(
    val vendorName: String,
    val verificationScript: String,
    val verificationParams: String,
    val adVerificationContext: ClientViewabilityTracker.AdVerificationContext,
    val adPosition: Int?,
    val totalAds: Int
)
