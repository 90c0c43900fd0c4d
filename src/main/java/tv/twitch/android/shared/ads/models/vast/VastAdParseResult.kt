/*
 * Result of parsing one ad: the ad on success, or a possibly null error on failure.
 */
package tv.twitch.android.shared.ads.models.vast

sealed class VastAdParseResult {

    data class SuccessfulAdParsing(val vastAd: VastAd) : VastAdParseResult()

    data class FailedAdParsing(
        val error: VastParseNonFatalError?
    ) : VastAdParseResult()
}
