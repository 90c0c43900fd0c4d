/*
 * Loads the first page of followed games and followed live streams in one GraphQL query, shaped by
 * flags from two experiment providers. getFirstPage builds the query variables and hands the query
 * to GraphQlService. The result lambda then runs both parsers over the same response data. It
 * wraps each stream as a LiveStreamModel and packs everything into FollowedFirstPageContent. No
 * state is kept between calls besides the injected collaborators.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.api.parsers.GameModelParser
import tv.twitch.android.api.parsers.StreamModelParser
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModelContainer
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.shared.api.pub.FollowedFirstPageContent
import tv.twitch.android.shared.api.pub.IFollowedContentFirstPageApi
import tv.twitch.android.shared.stream.preloader.StreamPreloaderExperimentProvider
import tv.twitch.gql.FollowedContentFirstPageQuery
import tv.twitch.gql.type.PlaybackAccessTokenParams

class FollowedContentFirstPageApi @Inject constructor(
    private val graphQlService: GraphQlService,
    private val gameModelParser: GameModelParser,
    private val streamModelParser: StreamModelParser,
    private val freeformTagsExperiment: FreeformTagsExperiment,
    private val streamPreloaderExperimentProvider: StreamPreloaderExperimentProvider
) : IFollowedContentFirstPageApi {

    override fun getFirstPage(gamesLimit: Int, streamsLimit: Int): Single<FollowedFirstPageContent> {
        // gamesLimit is a non-null Int, so presentIfNotNull always yields Present and the games
        // limit is always sent. streamsLimit is passed as a plain value.
        val limit = Optional.presentIfNotNull(gamesLimit)
        // Absent leaves the tags limit out of the query variables entirely.
        val tagsLimit = Optional.Absent

        val isFreeformTagsEnabled = freeformTagsExperiment.isFreeformTagsEnabled()

        // Both flags are read from the provider each time getFirstPage runs and are not cached in
        // this class.
        val includeAdProperties = streamPreloaderExperimentProvider.includeAdPropertiesOnHomeTab
        val includeAccessToken = streamPreloaderExperimentProvider.includeAccessTokenOnHomeTab
        // These token parameters are built and passed on every call, whatever includeAccessToken
        // is.
        val playbackAccessTokenParams = PlaybackAccessTokenParams(
            platform = "android",
            playerType = VideoRequestPlayerType.NORMAL.toString()
        )

        return graphQlService.singleForQuery(
            FollowedContentFirstPageQuery(
                limit,
                streamsLimit,
                tagsLimit,
                isFreeformTagsEnabled,
                includeAdProperties,
                includeAccessToken,
                playbackAccessTokenParams
            ),
            { firstPageData ->
                val games = gameModelParser.parseGameModel(firstPageData)
                val paginatedStreamResponse = streamModelParser.parsePaginatedStreamResponse(firstPageData)

                // Whether more games exist is inferred from a full page. With gamesLimit 10, 10
                // returned games give true even if exactly 10 exist, and 7 give false. Stream
                // paging instead uses the hasNextPage flag and cursor from the response.
                FollowedFirstPageContent(
                    games,
                    games.size == gamesLimit,
                    paginatedStreamResponse.streams.map { StreamModelContainer.LiveStreamModel(it) },
                    paginatedStreamResponse.hasNextPage,
                    paginatedStreamResponse.cursor
                )
            },
            true)
    }
}
