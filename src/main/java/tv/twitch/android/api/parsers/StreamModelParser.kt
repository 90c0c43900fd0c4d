/*
 * Turns GraphQL results for stream listings and single-stream lookups into StreamModel objects,
 * leaving field mapping to CoreStreamModelParser. The listing parsers walk connection edges and
 * skip any edge whose node or parsed model is null. Each model that survives gets a new tracking
 * record from addTrackingInfo. The followed-channel and recommendation paths also parse the
 * playback access token sent with each stream and pass it to PlaybackAccessTokenRepository under
 * the channel name as a side effect of parsing. Paginated results carry the last edge's cursor and
 * hasNextPage, which defaults to false.
 */
package tv.twitch.android.api.parsers

import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreStreamModelParser
import tv.twitch.android.core.apollo.schema.VideoAccessTokenParser
import tv.twitch.android.models.Browse
import tv.twitch.android.models.ContentType
import tv.twitch.android.models.FilterableContentTrackingInfo
import tv.twitch.android.models.Following
import tv.twitch.android.models.Game
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.api.pub.PaginatedStreamResponse
import tv.twitch.android.shared.manifest.fetcher.pub.PlaybackAccessTokenRepository
import tv.twitch.gql.FollowedContentFirstPageQuery
import tv.twitch.gql.FollowedLiveChannelsQuery
import tv.twitch.gql.PopularStreamsQuery
import tv.twitch.gql.RecommendedStreamsForUserQuery
import tv.twitch.gql.StreamModelFromNameQuery
import tv.twitch.gql.StreamModelQuery
import tv.twitch.gql.StreamTitleQuery
import tv.twitch.gql.StreamsForGameQuery
import tv.twitch.gql.fragment.FreeformTagFragment
import tv.twitch.gql.fragment.StreamConnectionFragment
import tv.twitch.gql.fragment.StreamModelFragment

class StreamModelParser @Inject constructor(
    private val coreStreamModelParser: CoreStreamModelParser,
    private val videoAccessTokenParser: VideoAccessTokenParser,
    private val playbackAccessTokenRepository: PlaybackAccessTokenRepository
) {
    /**
     * Holder for a single-stream lookup; stream is null when the user or stream is absent or the
     * core parser returns null, and equality and hashing depend on stream alone.
     */
    class StreamModelQueryResponse(val stream: StreamModel?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StreamModelQueryResponse) return false

            if (stream != other.stream) return false

            return true
        }

        override fun hashCode(): Int {
            return stream?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "StreamModelQueryResponse(stream=$stream)"
        }
    }

    fun parsePaginatedStreamResponse(streams: PopularStreamsQuery.Streams?): PaginatedStreamResponse {
        // Popular streams are tracked under section "browse_livechannels" with the
        // Browse.Popular.Localized nav tag; a null input gives an empty list, a null cursor and
        // hasNextPage false.
        return parsePaginatedStreamResponse(streams?.onStreamConnection?.streamConnectionFragment, "browse_livechannels", Browse.Popular.Localized)
    }

    fun parsePaginatedStreamResponse(streams: StreamsForGameQuery.Streams?): PaginatedStreamResponse {
        // Same shared path as the popular overload, but tracked as "incategory_channels" with the
        // Game.Live tag.
        return parsePaginatedStreamResponse(streams?.onStreamConnection?.streamConnectionFragment, "incategory_channels", Game.Live)
    }

    fun parsePaginatedStreamResponse(data: FollowedLiveChannelsQuery.Data): PaginatedStreamResponse {
        val followedLiveUsers = data.currentUser?.followedLiveUsers
        val edges = followedLiveUsers?.edges
        val streams = mutableListOf<StreamModel>()
        // Both the connection and its edge list must be present, otherwise the stream list stays
        // empty.
        if (followedLiveUsers != null && edges != null) {
            for (edge in edges) {
                val stream = edge?.node?.onUser?.stream
                val parsedStream = stream?.let {
                    val accessTokenData = stream.playbackAccessToken?.playbackAccessTokenFragment
                    // The token is parsed before the model; it is only stored if the model also
                    // parses, so a token whose stream fails to parse is dropped.
                    val tokenResponse = videoAccessTokenParser.parsePlaybackAccessToken(accessTokenData)

                    val streamModel = coreStreamModelParser.parseStreamModel(
                        stream.streamModelWithFreeformTagsFragment.streamModelFragment.streamModelWithoutChannelModelFragment,
                        stream.streamModelWithFreeformTagsFragment.streamModelFragment.streamBroadcaster?.channelModelFragment,
                        stream.broadcaster?.adPropertiesFragment,
                        stream.streamModelWithFreeformTagsFragment.freeformTags?.map { it.freeformTagFragment } ?: emptyList()
                    )

                    streamModel?.let {
                        if (tokenResponse != null) {
                            // Stored under channelName, so a later token for the same channel name
                            // goes through the same key.
                            playbackAccessTokenRepository.add(streamModel.channelName, tokenResponse)
                        }
                        addTrackingInfo(streamModel, "following", Following.Channels.Online)
                    }
                }

                parsedStream?.let { streams.add(it) }
            }
        }

        return PaginatedStreamResponse(
            streams,
            followedLiveUsers?.edges?.lastOrNull()?.cursor,
            followedLiveUsers?.pageInfo?.hasNextPage ?: false
        )
    }

    /**
     * Follows the FollowedLiveChannelsQuery overload step for step, including token storage and
     * the "following" / Following.Channels.Online tracking, so a change to one is mirrored in the
     * other.
     */
    fun parsePaginatedStreamResponse(data: FollowedContentFirstPageQuery.Data): PaginatedStreamResponse {
        val followedLiveUsers = data.currentUser?.followedLiveUsers
        val edges = followedLiveUsers?.edges
        val streams = mutableListOf<StreamModel>()
        if (followedLiveUsers != null && edges != null) {
            for (edge in edges) {
                val stream = edge?.node?.onUser?.stream
                val parsedStream = stream?.let {
                    val accessTokenData = stream.playbackAccessToken?.playbackAccessTokenFragment
                    val tokenResponse = videoAccessTokenParser.parsePlaybackAccessToken(accessTokenData)

                    val streamModel = coreStreamModelParser.parseStreamModel(
                        stream.streamModelWithFreeformTagsFragment.streamModelFragment.streamModelWithoutChannelModelFragment,
                        stream.streamModelWithFreeformTagsFragment.streamModelFragment.streamBroadcaster?.channelModelFragment,
                        stream.broadcaster?.adPropertiesFragment,
                        stream.streamModelWithFreeformTagsFragment.freeformTags?.map { it.freeformTagFragment } ?: emptyList()
                    )

                    streamModel?.let {
                        if (tokenResponse != null) {
                            playbackAccessTokenRepository.add(streamModel.channelName, tokenResponse)
                        }
                        addTrackingInfo(streamModel, "following", Following.Channels.Online)
                    }
                }

                parsedStream?.let { streams.add(it) }
            }
        }

        return PaginatedStreamResponse(
            streams,
            followedLiveUsers?.edges?.lastOrNull()?.cursor,
            followedLiveUsers?.pageInfo?.hasNextPage ?: false
        )
    }

    /**
     * Uses only the freeform-tag fragment of the stream; no access token or tracking info is
     * attached on this path.
     */
    fun parseStreamModelQueryResponse(data: StreamModelQuery.Data): StreamModelQueryResponse {
        return StreamModelQueryResponse(
            coreStreamModelParser.parseStreamModel(data.user?.stream?.streamModelWithFreeformTagsFragment)
        )
    }

    fun parseStreamModelQueryResponse(data: StreamModelFromNameQuery.Data): StreamModelQueryResponse {
        return StreamModelQueryResponse(
            coreStreamModelParser.parseStreamModel(data.user?.stream?.streamModelWithFreeformTagsFragment)
        )
    }

    /**
     * Shared path for connection-style queries; unlike the followed paths it stores no access
     * tokens, and it passes each edge's trackingID through as modelTrackingId.
     */
    private fun parsePaginatedStreamResponse(fragment: StreamConnectionFragment?, trackingSource: String, tag: NavTag): PaginatedStreamResponse {
        val edges = fragment?.edges
        val streams = mutableListOf<StreamModel>()
        edges?.let { connectionEdges ->
            for (edge in connectionEdges) {
                val parsedStream = edge?.node?.onStream?.let {
                    coreStreamModelParser.parseStreamModel(
                        it.streamModelWithFreeformTagsFragment)
                }?.also { stream ->
                    stream.let {
                        // edge cannot be null here because its node was reached, so
                        // trackedEdge?.trackingID only yields null when the edge has no
                        // trackingID.
                        edge.let { trackedEdge ->
                            addTrackingInfo(
                                stream, trackingSource, tag, trackedEdge?.trackingID)
                        }
                    }
                }

                parsedStream?.let { streams.add(it) }
            }
        }
        // A null fragment gives an empty list, a null cursor and hasNextPage false.
        return PaginatedStreamResponse(streams, fragment?.edges?.lastOrNull()?.cursor, fragment?.pageInfo?.hasNextPage ?: false)
    }

    fun parseStreamModels(data: RecommendedStreamsForUserQuery.Data, requestId: String): List<StreamModel> {
        // Null edges are filtered out and edges whose model fails to parse are dropped by
        // mapNotNull; a missing recommendedStreams or edge list gives an empty list.
        return data.recommendedStreams?.edges?.filterNotNull()?.mapNotNull { edge ->
            val accessToken = videoAccessTokenParser.parsePlaybackAccessToken(edge.node?.playbackAccessToken?.playbackAccessTokenFragment)
            coreStreamModelParser.parseStreamModel(
                edge.node?.streamModelWithFreeformTagsFragment?.streamModelFragment?.streamModelWithoutChannelModelFragment,
                edge.node?.streamModelWithFreeformTagsFragment?.streamModelFragment?.streamBroadcaster?.channelModelFragment,
                edge.node?.broadcaster?.adPropertiesFragment,
                edge.node?.streamModelWithFreeformTagsFragment?.freeformTags?.map { it.freeformTagFragment } ?: emptyList()
            )?.let { streamModel ->
                if (accessToken != null) {
                    playbackAccessTokenRepository.add(streamModel.channelName, accessToken)
                }
                // Recommendations share the "following" section but use the LiveRecs tag;
                // requestId is then set on the same StreamModel that addTrackingInfo returns.
                addTrackingInfo(streamModel, "following", Following.Channels.LiveRecs, edge.trackingID).apply {
                    trackingRequestId = requestId
                }
            }
        } ?: emptyList()
    }

    fun updateTitle(stream: StreamModel, data: StreamTitleQuery.Data?) {
        // Changes the given model in place, and only when a title is present; a null anywhere in
        // the chain leaves the old title unchanged.
        data?.user?.broadcastSettings?.title?.let { stream.title = it }
    }

    fun parseStreamModel(
        fragment: StreamModelFragment?,
        freeformTags: List<FreeformTagFragment> = emptyList()
    ): StreamModel? {
        // Plain pass-through to the core parser; no tracking info or token handling is applied.
        return coreStreamModelParser.parseStreamModel(fragment, freeformTags)
    }

    /**
     * Builds a new tracking record and replaces any trackingInfo already on the stream, returning
     * the same instance so callers can chain on it.
     */
    private fun addTrackingInfo(stream: StreamModel, source: String, tag: NavTag, trackingID: String? = null): StreamModel {
        val videoTrackingInfo = FilterableContentTrackingInfo(
            channelId = stream.channelId,
            itemTrackingId = UUID.randomUUID().toString(),
            section = source,
            contentType = ContentType.LIVE,
            categoryName = stream.game,
            tags = stream.tags,
            navTag = tag,
            modelTrackingId = trackingID
        )
        stream.trackingInfo = videoTrackingInfo
        return stream
    }
}
