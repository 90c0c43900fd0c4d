/*
 * Bundles the query, request ids and sub-section describing one search section.
 */
package tv.twitch.android.shared.search.pub.model

data class SearchSectionTrackingInfo(
    val currentQuery: String,
    val requestId: String,
    val pastRequestId: String?,
    val subSection: SubSection
)
