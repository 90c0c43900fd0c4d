/*
 * Builds GraphQL queries for stream lists, single streams, stream titles, resume-watching entries
 * and recommendations. It sends each one through GraphQlService.singleForQuery and passes the
 * response to StreamModelParser or VodModelParser, which turns it into app models returned as
 * RxJava Singles. The title refresh returns a Completable instead. Each query that takes
 * includesFreeformTags reads it from FreeformTagsExperiment at call time, and the preloading flags
 * come from StreamPreloaderExperimentProvider. The two single-stream lookups share streamMap,
 * which turns a response without a stream id into StreamOfflineError.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.api.parsers.StreamModelParser
import tv.twitch.android.api.parsers.VodModelParser
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.resumewatching.ResumeWatchingResponse
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.PaginatedStreamResponse
import tv.twitch.android.shared.api.pub.RecommendedStreamsLocation
import tv.twitch.android.shared.api.pub.StreamSort
import tv.twitch.android.shared.stream.preloader.StreamPreloaderExperimentProvider
import tv.twitch.gql.FollowedLiveChannelsQuery
import tv.twitch.gql.PopularStreamsQuery
import tv.twitch.gql.RecommendedStreamsForUserQuery
import tv.twitch.gql.ResumeWatchingVideosQuery
import tv.twitch.gql.StreamModelFromNameQuery
import tv.twitch.gql.StreamModelQuery
import tv.twitch.gql.StreamTitleQuery
import tv.twitch.gql.StreamsForGameQuery
import tv.twitch.gql.type.PlaybackAccessTokenParams
import tv.twitch.gql.type.RecommendationsContext
import tv.twitch.gql.type.StreamRecommendationsFilters

/**
 * Holds only its injected collaborators and keeps no state between calls, so each method builds a
 * new query every time it runs.
 */
class StreamApi @Inject constructor(
    private val gqlService: GraphQlService,
    private val streamModelParser: StreamModelParser,
    private val vodModelParser: VodModelParser,
    private val freeformTagsExperiment: FreeformTagsExperiment,
    private val streamPreloaderExperimentProvider: StreamPreloaderExperimentProvider
) : IStreamApi {
    /**
     * Curated tags are sent by id and freeform tags by name; tags of any other Tag subtype are
     * dropped. A null cursor leaves `cursor` absent, which asks for the first page.
     */
    override fun getStreamsSingle(
        numPerPage: Int,
        cursor: String?,
        sort: StreamSort,
        tags: List<Tag>,
        sessionId: String?
    ): Single<PaginatedStreamResponse> = gqlService.singleForQuery(
        PopularStreamsQuery(
            first = Optional.Present(numPerPage),
            cursor = Optional.presentIfNotNull(cursor),
            languages = Optional.Absent,
            tags = Optional.Present(tags.filterIsInstance<CuratedTag>().map { it.id }),
            freeformTags = Optional.Present(tags.filterIsInstance<FreeformTag>().map { it.name }),
            includesFreeformTags = freeformTagsExperiment.isFreeformTagsEnabled(),
            sort = Optional.Present(sort.toGql()),
            requestID = Optional.presentIfNotNull(sessionId),
            recommendationsContext = Optional.Present(RecommendationsContext(platform = Optional.Present("android"))),
        ),
        { response -> streamModelParser.parsePaginatedStreamResponse(response.streams) },
        true
    )

    /**
     * Uses the same tag split, cursor and session-id handling as getStreamsSingle, limited to one
     * game name. If the response has no game, a null stream list reaches
     * parsePaginatedStreamResponse through the safe call, and the result then depends on how the
     * parser handles null.
     */
    override fun getStreamsForGameSingle(game: String, numPerPage: Int, cursor: String?, sort: StreamSort, tags: List<Tag>, sessionId: String?): Single<PaginatedStreamResponse> =
            gqlService.singleForQuery(
                    StreamsForGameQuery(
                        name = Optional.Present(game),
                        first = Optional.Present(numPerPage),
                        cursor = Optional.presentIfNotNull(cursor),
                        languages = Optional.Absent,
                        tags = Optional.Present(tags.filterIsInstance<CuratedTag>().map { it.id }),
                        freeformTags = Optional.Present(tags.filterIsInstance<FreeformTag>().map { it.name }),
                        includesFreeformTags = freeformTagsExperiment.isFreeformTagsEnabled(),
                        sort = Optional.Present(sort.toGql()),
                        requestID = Optional.presentIfNotNull(sessionId),
                        recommendationsContext = Optional.Present(RecommendationsContext(
                            platform = Optional.Present("android")
                        ))
                    ),
                    { response ->
                        streamModelParser.parsePaginatedStreamResponse(response.game?.streams)
                    },
                    true
            )

    /**
     * Passes numEntries to the query unchanged and hands the whole response to
     * parseResumeWatchingResponse.
     */
    override fun getResumeWatchingSingle(numEntries: Int): Single<ResumeWatchingResponse> =
            gqlService.singleForQuery(
                    ResumeWatchingVideosQuery(numEntries),
                    vodModelParser::parseResumeWatchingResponse,
                    true
            )

    /**
     * Unlike the other list queries, limit is sent as a plain value rather than an Optional, and
     * the whole response goes to the parser. Ad properties and the access token follow the
     * home-tab preloader flags with no location check. The token parameters always request the
     * NORMAL player type on android.
     */
    override fun getFollowedLiveChannelsSingle(limit: Int, cursor: String?): Single<PaginatedStreamResponse> =
            gqlService.singleForQuery(
                    FollowedLiveChannelsQuery(
                            limit = limit,
                            cursor = Optional.presentIfNotNull(cursor),
                            includesFreeformTags = freeformTagsExperiment.isFreeformTagsEnabled(),
                            includeAdProperties = streamPreloaderExperimentProvider.includeAdPropertiesOnHomeTab,
                            includeAccessToken = streamPreloaderExperimentProvider.includeAccessTokenOnHomeTab,
                            playbackAccessTokenParams = PlaybackAccessTokenParams(
                                playerType = VideoRequestPlayerType.NORMAL.toString(),
                                platform = "android"
                            )
                    ),
                    streamModelParser::parsePaginatedStreamResponse,
                    true
            )

    /**
     * Sends the numeric channel id as its decimal string, so 12345 becomes "12345". streamMap then
     * fails the Single when no live stream comes back.
     */
    override fun getStream(channelId: Int) =
            streamMap(
                    gqlService.singleForQuery(
                            StreamModelQuery(Optional.Present(channelId.toString()), includesFreeformTags = freeformTagsExperiment.isFreeformTagsEnabled()),
                            streamModelParser::parseStreamModelQueryResponse,
                            true
                    )
            )

    /**
     * Hands the title response and the given model to updateTitle. ignoreElement then drops the
     * mapped value, so callers only see completion or an error.
     */
    override fun refreshStreamModelTitle(streamModel: StreamModel): Completable =
            gqlService.singleForQuery(
                StreamTitleQuery(streamModel.channelId.toString()),
                { responseData ->
                    streamModelParser.updateTitle(streamModel, responseData)
                },
                true
            ).ignoreElement()

    /**
     * Follows the same flow as getStream, but looks the stream up by channel name instead of by
     * id.
     */
    override fun getStreamFromChannelName(channelName: String): Single<StreamModel> =
            streamMap(
                    gqlService.singleForQuery(
                            StreamModelFromNameQuery(Optional.Present(channelName), includesFreeformTags = freeformTagsExperiment.isFreeformTagsEnabled()),
                            streamModelParser::parseStreamModelQueryResponse,
                            true
                    )
            )

    override fun getRecommendedStreams(limit: Int, location: RecommendedStreamsLocation, filterList: List<String>?): Single<List<StreamModel>> {
        // Creates a new random id on every call. The same value is sent as recID and passed to
        // parseStreamModels, which ties the parsed models to this request.
        val requestId = UUID.randomUUID().toString()
        // Ad properties are requested only when the home-tab flag is on and the location is
        // FOLLOWING_PAGE. Any other location gives false even when the flag is on.
        val includeAdProperties =
            streamPreloaderExperimentProvider.includeAdPropertiesOnHomeTab && location == RecommendedStreamsLocation.FOLLOWING_PAGE
        // The access token follows the same rule: the flag must be on and the location must be
        // FOLLOWING_PAGE.
        val includeAccessToken =
            streamPreloaderExperimentProvider.includeAccessTokenOnHomeTab && location == RecommendedStreamsLocation.FOLLOWING_PAGE
        // A null filterList leaves the filter's own field absent, but the filters object itself is
        // always sent as present.
        return gqlService.singleForQuery(
            RecommendedStreamsForUserQuery(
                first = Optional.Present(limit),
                recID = requestId,
                location = location.locationString,
                context = RecommendationsContext(
                    platform = Optional.Present("android")
                ),
                filters = Optional.Present(StreamRecommendationsFilters(Optional.presentIfNotNull(filterList))),
                includeAdProperties = includeAdProperties,
                includeAccessToken = includeAccessToken,
                playbackAccessTokenParams = PlaybackAccessTokenParams(
                    playerType = VideoRequestPlayerType.NORMAL.toString(),
                    platform = "android"
                ),
                includesFreeformTags = freeformTagsExperiment.isFreeformTagsEnabled()
            ),
            { responseData ->
                streamModelParser.parseStreamModels(responseData, requestId)
            },
            true
        )
    }

    // Fails with StreamOfflineError when the response carries no live stream.
    private fun streamMap(single: Single<StreamModelParser.StreamModelQueryResponse>): Single<StreamModel> {
        // The mapping runs only on a successful response, and an exception thrown inside it
        // becomes the error of the returned Single.
        return single.map { response ->
            if (response.stream?.id == null) {
                // This also fires when a stream is present but its id is null, not only when the
                // stream is missing.
                throw IStreamApi.StreamOfflineError()
            }

            // This line is reached only after the check above has found both the stream and its id
            // to be non-null.
            response.stream
        }
    }
}
