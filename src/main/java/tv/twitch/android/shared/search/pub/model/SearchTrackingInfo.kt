/*
 * Carries per-result search tracking data: query, page number, current and past request ids, live
 * state and sub-section.
 */
package tv.twitch.android.shared.search.pub.model

data class SearchTrackingInfo(
    val srpItemTrackingId: String,
    val isLive: Boolean,
    val searchPageNumber: Int,
    val currentQuery: String,
    val requestId: String,
    val pastRequestId: String?,
    val subSection: SubSection,
    val contentId: SearchTrackingContentId
)
