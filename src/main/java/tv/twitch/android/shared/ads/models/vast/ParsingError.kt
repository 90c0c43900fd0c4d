/*
 * Records one parsing failure with its VAST error, optional message, reporting URLs and optional
 * ad id.
 */
package tv.twitch.android.shared.ads.models.vast

import tv.twitch.android.shared.ads.models.sdk.errors.VASTError

data class ParsingError(
    val error: VASTError,
    val message: String?,
    val errorReportingUrls: List<String>,
    val adId: String? = null
)
