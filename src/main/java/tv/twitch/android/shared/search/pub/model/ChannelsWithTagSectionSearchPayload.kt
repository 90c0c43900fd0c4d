/*
 * Live streams matching a tag, with section tracking info and score; cursor and next-page flag
 * stay private.
 */
package tv.twitch.android.shared.search.pub.model

data class ChannelsWithTagSectionSearchPayload(
    val streams: List<SectionResponse.Live>,
    val searchSectionTrackingInfo: SearchSectionTrackingInfo,
    private val channelCursor: String?,
    val score: Int,
    private val hasNextPage: Boolean,
)
