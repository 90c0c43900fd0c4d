/*
 * Runs game-related GraphQL queries: a paged top-games list with optional sort and language
 * options, and single-game lookups by name or by category ID. Each method wraps its arguments in
 * Apollo Optional values and passes the query with a parsing function to
 * GraphQlService.singleForQuery. The returned Single comes straight from that call. The class
 * holds no state of its own between calls.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.api.parsers.GameModelParser
import tv.twitch.android.api.parsers.TopGamesQueryResponseParser
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.GameSort
import tv.twitch.android.shared.api.pub.GamesApi
import tv.twitch.android.shared.api.pub.TopGamesQueryResponse
import tv.twitch.gql.CategoryQueryByIdQuery
import tv.twitch.gql.GameQuery
import tv.twitch.gql.TopGamesQuery
import tv.twitch.gql.type.GameOptions
import tv.twitch.gql.type.RecommendationsContext

class GamesApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val topGamesQueryResponseParser: TopGamesQueryResponseParser,
    private val gameModelParser: GameModelParser
) : GamesApi {
    override fun getTopGames(
        limit: Int,
        cursor: String?,
        curatedTags: List<CuratedTag>,
        sort: GameSort?,
        language: String?
    ): Single<TopGamesQueryResponse> {
        val queryLimit = Optional.presentIfNotNull(limit)
        // A null cursor becomes Absent, so the query is sent without a cursor.
        val queryCursor = Optional.presentIfNotNull(cursor)
        // curatedTags is non-null, so an empty list still becomes Present with an empty ID list;
        // the argument is sent empty, not left out.
        val queryCuratedTags: Optional<List<String>> = Optional.presentIfNotNull(curatedTags.map { it.id })

        // Options are built only when a sort or a language is given.
        val game = if (sort != null || language != null) {
            // For example, language "en" with no sort gives sort Absent and tags Present(["en"]).
            // The recommendations context is always set to the android platform.
            GameOptions(
                recommendationsContext = Optional.presentIfNotNull(
                    RecommendationsContext(
                        platform = Optional.presentIfNotNull("android")
                    )
                ),
                sort = Optional.presentIfNotNull(sort?.toGql()),
                tags = Optional.presentIfNotNull(language?.let { listOf(it) })
            )
        } else {
            null
        }
        // With no sort and no language, game is null, so options is Absent and left out of the query.
        val options = Optional.presentIfNotNull(game)

        return graphQlService.singleForQuery(
            TopGamesQuery(
                limit = queryLimit,
                cursor = queryCursor,
                curatedTags = queryCuratedTags,
                options = options
            ),
            topGamesQueryResponseParser::parseTopGamesQueryResponse,
            true)
    }

    override fun getGame(gameName: String): Single<GameModel> {
        // A response with no game passes null into parseGameModel, so the result for an unknown
        // name depends on that parser.
        return graphQlService.singleForQuery(
                GameQuery(
                        gameName = Optional.presentIfNotNull(gameName)
                ),
                { gameQueryResponse ->
                    gameModelParser.parseGameModel(gameQueryResponse.game?.gameModelFragment)
                },
                true)
    }

    /**
     * Get category by ID
     *
     * @param categoryId used to turn into the game model
     */
    override fun getCategoryById(categoryId: String): Single<GameModel> {
        // Keyed by category ID instead of name, but the response goes through gameModelFragment
        // and parseGameModel the same way as in getGame.
        return graphQlService.singleForQuery(
                CategoryQueryByIdQuery(
                        categoryId = Optional.presentIfNotNull(categoryId)
                ),
                { gameQueryResponse ->
                    gameModelParser.parseGameModel(gameQueryResponse.game?.gameModelFragment)
                },
                true)
    }
}
