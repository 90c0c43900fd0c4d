package tv.twitch.android.shared.ads.models.sdk

/**
 * What a client-side ad session starts from: an ad tag URL to request, a VAST document, or an
 * already parsed VAST.
 */
sealed class AdSessionInitializer {
    /** A request with no URL or no VAST text to start from; a parsed VAST object is never blank. */
    fun isBlank(): Boolean = when (this) {
        is Url -> adTagUrl.isBlank()
        is VastXml -> vast.isBlank()
        is VastObject -> false
    }

    data class Url(val adTagUrl: String, val countryCode: String?) : AdSessionInitializer() {
        val url: String
            get() = adTagUrl
    }

    data class VastXml(val vast: String) : AdSessionInitializer()

    data class VastObject(val vast: VAST) : AdSessionInitializer()
}
