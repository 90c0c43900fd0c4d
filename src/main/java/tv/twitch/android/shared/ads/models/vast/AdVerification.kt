/*
 * One ad verification: the vendor, its JavaScript and executable resources, parameters and
 * tracking events; it is also an Extensions value.
 */
package tv.twitch.android.shared.ads.models.vast

/**
 * One Verification element (a viewability vendor's script and its parameters).
 */
data class AdVerification(
    val vendor: String?,
    val javaScriptResources: List<JavaScriptResource>,
    val executableResources: List<ExecutableResource>,
    val verificationParameters: String?,
    val trackingEvents: List<TrackingEventsVerificationType.Tracking>,
) : Extensions {
    /**
     * Every field but isBrowserOptional may be null.
     */
    data class JavaScriptResource(val value: String?, val apiFramework: String?, val isBrowserOptional: Boolean)

    data class ExecutableResource(val value: String?, val apiFramework: String?, val type: String?)
}
