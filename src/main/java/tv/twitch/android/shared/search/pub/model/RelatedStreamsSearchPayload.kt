/*
 * Related live streams with a score, carrying no cursor or paging flag.
 */
package tv.twitch.android.shared.search.pub.model

data class RelatedStreamsSearchPayload(
    val streams: List<SectionResponse.Live>,
    val score: Int,
)
