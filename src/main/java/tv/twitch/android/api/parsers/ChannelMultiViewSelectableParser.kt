/*
 * Builds a channel's multi-view selectable list from a GraphQL response. The public method
 * resolves the user id and ad-free status. The private overload then indexes chanlets by stable
 * order and walks the viewer-count-sorted list, keeping chanlets whose parsed stream's channel has
 * an index. Each kept chanlet gets content attributes, a title and a logo, and these are written
 * onto its stream model before wrapping.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.multistream.MultiStreamSelectable
import tv.twitch.android.models.multiview.ChannelMultiViewSelectable
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.gql.ChannelMultiViewQuery

class ChannelMultiViewSelectableParser @Inject constructor(
    private val streamModelParser: StreamModelParser,
    private val subscriptionStatusModelParser: SubscriptionStatusModelParser,
    private val multiViewContentAttributeGqlParser: MultiViewContentAttributeGqlParser,
    private val multiViewMultiStreamTitleParser: MultiViewMultiStreamTitleParserImpl,
    private val multiViewLogoParser: MultiViewLogoParserImpl
) {

    fun parseChannelMultiViewSelectable(data: ChannelMultiViewQuery.Data?): ChannelMultiViewSelectable? {
        return data?.user?.let { user ->
            val userId = user.id.toIntOrNull() ?: return null
            val isAdFree = subscriptionStatusModelParser
                .from(userId, user.hasAdFreeSubscriptionBenefitFragment)
                .isAdFree
            return parseChannelMultiViewSelectable(user.channel, userId, user.profileImageURL, isAdFree)
        }
    }

    private fun parseChannelMultiViewSelectable(
        channel: ChannelMultiViewQuery.Channel?,
        userId: Int,
        profileImageUrl: String?,
        isAdFree: Boolean
    ): ChannelMultiViewSelectable? {
        // Maps each owner id to its position in the stable list. For owners "7", null, "9" this
        // gives {7→0, 9→2}, because skipped entries still use up an index. If an id appears twice,
        // toMap keeps its last index.
        val stableIdToIndex = channel
            ?.stableSortedChanlets
            ?.asSequence()
            ?.mapIndexedNotNull { index, chanlet ->
                chanlet?.owner?.id?.toIntOrNull()?.let { Pair(it, index) }
            }
            ?.toMap()
            .orEmpty()

        return channel
            ?.viewerCountSortedChanlets
            ?.map { chanlet ->
                val streamModel = streamModelParser
                    .parseStreamModel(chanlet?.owner?.stream?.streamModelFragment)
                // A stream whose channel is not in the stable index gets a null index and is
                // dropped by the filter below.
                val index = streamModel?.run { stableIdToIndex[channelId] }
                Triple(chanlet, streamModel, index)
            }
            ?.filter { (_, streamModel, index) -> streamModel != null && index != null }
            ?.map { (chanlet, streamModel, index) ->
                parseMultiStreamSelectable(chanlet ?: throw AssertionError(), streamModel ?: throw AssertionError(), userId, profileImageUrl, index ?: throw AssertionError())
            }
            ?.let { ChannelMultiViewSelectable(isAdFree, it) }
    }

    private fun parseMultiStreamSelectable(
        chanlet: ChannelMultiViewQuery.ViewerCountSortedChanlet,
        streamModel: StreamModel,
        userId: Int,
        profileImageUrl: String?,
        index: Int
    ): MultiStreamSelectable {
        val contentAttributes =
            multiViewContentAttributeGqlParser.parseContentAttributesByKeyFromGql(chanlet.contentAttributes)

        val multiStreamTitle = multiViewMultiStreamTitleParser
            .create(contentAttributes, streamModel.channelId, userId, index)

        val logoUrl = multiViewLogoParser.parseLogoUrl(contentAttributes, profileImageUrl)

        // Changes the parsed stream model's channel in place, so the title and any non-null logo
        // also show through the returned selectable's streamModel.
        streamModel.channel.apply {
            this.multiStreamTitle = multiStreamTitle
            logoUrl?.let {
                logo = it
            }
        }

        return MultiStreamSelectable(
            streamModel,
            multiStreamTitle,
            logoUrl,
            index,
            contentAttributes
        )
    }
}
