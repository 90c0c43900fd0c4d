/*
 * One page of channel results with cursor, required score and next-page flag.
 */
package tv.twitch.android.shared.search.pub.model

data class ChannelsSectionSearchPayload(
    val channels: List<SectionResponse>,
    val channelCursor: String?,
    val score: Int,
    val hasNextPage: Boolean,
)
