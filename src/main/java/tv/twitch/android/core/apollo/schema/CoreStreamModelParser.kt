/*
 * Converts GraphQL stream fragments of several shapes into StreamModel, using
 * CoreChannelModelParser for the broadcaster and CoreTagModelParser for tags. The overloads form a
 * chain: the freeform-tag wrapper unpacks its tags and calls the StreamModelFragment form, which
 * parses the channel and calls the final form. The adProperties form also parses a channel and
 * calls the final form. Only that final overload builds the model, and it returns null unless the
 * stream has a non-empty id and a channel model exists.
 */
package tv.twitch.android.core.apollo.schema

import javax.inject.Inject
import tv.twitch.android.models.ThumbnailUrlsModel
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.util.ifNotNull
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.FreeformTagFragment
import tv.twitch.gql.fragment.StreamModelFragment
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragment
import tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment

class CoreStreamModelParser @Inject constructor(
    private val channelModelParser: CoreChannelModelParser,
    private val tagModelParser: CoreTagModelParser
) {
    /**
     * A null wrapper returns null, and a null freeform tag list is passed on as empty.
     */
    fun parseStreamModel(stream: StreamModelWithFreeformTagsFragment?): StreamModel? {
        if (stream == null) return null
        val streamModelFragment = stream.streamModelFragment
        val freeformTagFragments = stream.freeformTags?.map {
            it.freeformTagFragment
        }
        return parseStreamModel(streamModelFragment, freeformTagFragments ?: emptyList())
    }

    /**
     * freeformTagFragments defaults to empty, so callers that have only a StreamModelFragment,
     * such as the hosted stream parser, get no freeform tags.
     */
    fun parseStreamModel(
        stream: StreamModelFragment?,
        freeformTagFragments: List<FreeformTagFragment> = emptyList()
    ): StreamModel? {
        // The same inner fragment supplies both the stream fields and the restriction type and
        // options used to build the channel.
        val streamModelWithoutChannelModelFragment = stream?.streamModelWithoutChannelModelFragment
        return parseStreamModel(
            stream = streamModelWithoutChannelModelFragment,
            channel = channelModelParser.parseChannelModel(
                channelModelFragment = stream?.streamBroadcaster?.channelModelFragment,
                restrictionType = streamModelWithoutChannelModelFragment?.restrictionType,
                nullableList = streamModelWithoutChannelModelFragment?.restrictionOptions
            ),
            freeformTagFragments = freeformTagFragments
        )
    }

    /**
     * Unlike the overload above, this one parses the channel from the stream, channel and ad
     * property fragments together.
     */
    fun parseStreamModel(
        stream: StreamModelWithoutChannelModelFragment?,
        channel: ChannelModelFragment?,
        adProperties: AdPropertiesFragment?,
        freeformTagFragments: List<FreeformTagFragment>
    ): StreamModel? {
        val channelModel = channelModelParser.parseChannelModel(stream, channel, adProperties)
        return parseStreamModel(stream, channelModel, freeformTagFragments)
    }

    fun parseStreamModel(
        stream: StreamModelWithoutChannelModelFragment?,
        channel: ChannelModel?,
        freeformTagFragments: List<FreeformTagFragment>
    ): StreamModel? {
        // An empty id is treated as missing, so the toLong below is never called on an empty
        // string.
        val id = stream?.id?.takeIf { it.isNotEmpty() }
        // Apart from the id, every stream field is optional: numeric fields default to 0 or 0.0,
        // isEncrypted defaults to false, and the rest stay null.
        return ifNotNull(id, channel) { streamId, channelModel ->
            StreamModel(
                id = streamId.toLong(),
                averageFps = stream?.averageFPS ?: 0.0,
                channel = channelModel,
                createdAt = stream?.streamDate,
                game = stream?.game?.name,
                gameId = stream?.game?.id,
                streamUrlThumbnails = ThumbnailUrlsModel(
                    large = stream?.previewImageURLLarge,
                    medium = stream?.previewImageURLMedium,
                    small = stream?.previewImageURLSmall,
                    template = stream?.previewImageURLTemplate
                ),
                streamTypeAsString = stream?.type,
                title = stream?.streamTitle,
                videoHeight = stream?.height ?: 0,
                viewerCount = stream?.streamViewCount ?: 0,
                tags = tagModelParser.parseTagsForStreamModel(
                    stream?.streamTags,
                    freeformTagFragments
                ),
                isEncrypted = stream?.isEncrypted ?: false,
                canWatch = stream?.self?.canWatch,
                gameDisplayName = stream?.game?.displayName
            )
        }
    }
}
