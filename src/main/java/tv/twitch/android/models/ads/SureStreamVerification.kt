package tv.twitch.android.models.ads

/**
 * One viewability vendor's verification for a stitched ad.
 */
data class SureStreamVerification(
    val vendor: String,
    val verificationParams: String,
    val trackingEvents: List<TrackingEvent>,
    val javaScriptResources: List<JavaScriptResource>
) {
    data class TrackingEvent(val event: String, val value: String)
}
