/*
 * Subsections reported in tracking; ChannelsWithTag also carries a tag but always reports
 * "channel_tag".
 */
package tv.twitch.android.shared.search.pub.model

sealed class SubSection(val trackingStr: String) {
    object Channel : SubSection("channels")
    object Category : SubSection("categories")
    object Video : SubSection("videos")
    object RelatedStreams : SubSection("braavos_channels")
    data class ChannelsWithTag(val subSectionTag: String) : SubSection("channel_tag")
}
