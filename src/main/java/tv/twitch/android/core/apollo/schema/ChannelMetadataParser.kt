/*
 * Builds ChannelMetadata (ad properties, broadcaster software and content tags) from three shapes
 * of GraphQL response, handing the ad fields to AdPropertiesParser. The query-data overload reads
 * fields straight off the user, while the two fragment overloads share the private software and
 * tag helpers. Only the overload taking an ad-properties fragment and a stream fragment can return
 * null.
 */
package tv.twitch.android.core.apollo.schema

import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelMetadata
import tv.twitch.gql.ChannelMetadataQuery
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragment
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment

class ChannelMetadataParser @Inject constructor(private val adPropertiesParser: AdPropertiesParser) {

    /**
     * Content tags are the game's tag names followed by at most one stream tag, the first one
     * flagged as a language tag; e.g. game tags [A, B] with stream tags [X, L(language)] give [A,
     * B, L]. A missing user, stream or game yields empty parts rather than failing.
     */
    fun parseChannelMetadata(channelMetadata: ChannelMetadataQuery.Data) : ChannelMetadata {
        return ChannelMetadata(
            adProperties = adPropertiesParser.parseAdProperties(channelMetadata.user?.adPropertiesFragment?.adProperties),
            broadcasterSoftware = channelMetadata.user?.stream?.broadcasterSoftware,
            contentTags = (channelMetadata.user?.stream?.game?.tags?.map { it.tagName } ?: emptyList<String>()) + (channelMetadata.user?.stream?.tags?.firstOrNull { it?.isLanguageTag == true }?.let { listOf(it.tagName) } ?: emptyList())
        )
    }

    fun parseChannelMetadata(fragment: ActiveStreamResponseModelFragment?, adPropertiesFragment: AdPropertiesFragment?) : ChannelMetadata {
        // Prefers the channel's own live stream and falls back to the hosted channel's stream; if
        // neither exists, software is null and tags are empty, but ad properties are still parsed
        // (defaults with hasLoaded false when the fragment is null).
        val streamModelFragment = fragment?.stream?.streamModelFragment?.streamModelWithoutChannelModelFragment ?: fragment?.hostedStreamModelFragment?.hosting?.stream?.streamModelFragment?.streamModelWithoutChannelModelFragment
        return ChannelMetadata(
            adProperties = adPropertiesParser.parseAdProperties(adPropertiesFragment?.adProperties),
            broadcasterSoftware = parseBroadcasterSoftware(streamModelFragment),
            contentTags = parseContentTags(streamModelFragment)
        )
    }

    fun parseChannelMetadata(adPropertiesFragment: AdPropertiesFragment?, streamModelFragment: StreamModelWithoutChannelModelFragment?) : ChannelMetadata? {
        // Unlike the other overloads, a missing ad-properties payload returns null instead of a
        // default-filled model, which is what lets CoreChannelModelParser skip attaching metadata.
        val adProperties = adPropertiesFragment?.adProperties ?: return null
        return ChannelMetadata(
            adProperties = adPropertiesParser.parseAdProperties(adProperties),
            broadcasterSoftware = parseBroadcasterSoftware(streamModelFragment),
            contentTags = parseContentTags(streamModelFragment)
        )
    }

    private fun parseBroadcasterSoftware(streamModelFragment: StreamModelWithoutChannelModelFragment?) : String? {
        return streamModelFragment?.broadcasterSoftware
    }

    private fun parseContentTags(streamModelFragment: StreamModelWithoutChannelModelFragment?) : List<String> {
        // Same tag rule as the query-data overload, but here stream tags are non-null and read
        // through their tag model fragment.
        return (streamModelFragment?.game?.tags?.map { it.tagName } ?: emptyList()) + (streamModelFragment?.streamTags?.firstOrNull { it.tagModelFragment.isLanguageTag }?.let { listOf(it.tagModelFragment.tagName) } ?: emptyList())
    }
}
