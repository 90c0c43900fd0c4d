package tv.twitch.android.shared.ads.models.sdk

/**
 * What a client-side ad session starts from: an ad tag URL to request, a VAST document, or an
 * already parsed VAST.
 */
sealed class AdSessionInitializer {
    data class Url(val adTagUrl: String, val countryCode: String?) : AdSessionInitializer()

    data class VastXml(val vast: String) : AdSessionInitializer()

    data class VastObject(val vast: VAST) : AdSessionInitializer()
}
