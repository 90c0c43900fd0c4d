/*
 * Converts GraphQL game results into lists of GameModel by handing each game fragment to the
 * injected CoreGameModelParser. The followed-games, top-games, followed-content and mobile-games
 * query shapes each get their own public method. Each method walks the result's nodes or edges and
 * tags every item with a section string, "following" or "browse_categories". Edge-based results
 * also pass along the edge's tracking id. Items the core parser returns null for are dropped, and
 * a missing user, game list or edge list yields an empty list instead of null.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreGameModelParser
import tv.twitch.android.models.GameModel
import tv.twitch.gql.FollowedContentFirstPageQuery
import tv.twitch.gql.FollowedGamesQuery
import tv.twitch.gql.TopGamesQuery
import tv.twitch.gql.TopGamesWithTopMobileGamesQuery
import tv.twitch.gql.fragment.GameModelFragment

class GameModelParser @Inject constructor(
    private val coreGameModelParser: CoreGameModelParser,
) {
    fun parseGameModel(data: FollowedGamesQuery.Data): List<GameModel> {
        // With no current user in the response there can be no followed games, so the method
        // returns early.
        val currentUser = data.currentUser ?: return emptyList()
        return currentUser
            .followedGames
            ?.nodes
            ?.mapNotNull { node ->
                parseGameModel(
                    source = "following",
                    gameModelFragment = node.gameModelFragment
                )
            }
            .orEmpty()
    }

    fun parseGameModel(data: TopGamesQuery.Data): List<GameModel> {
        val topGames = data.games ?: return emptyList()
        return topGames
            .edges
            ?.mapNotNull { edge ->
                val gameModelFragment = edge.node?.onGame?.gameModelFragment
                parseGameModel(
                    source = "browse_categories",
                    gameModelFragment = gameModelFragment,
                    trackingId = edge.trackingID
                )
            }
            .orEmpty()
    }

    fun parseGameModel(data: FollowedContentFirstPageQuery.Data): List<GameModel> {
        val currentUser = data.currentUser ?: return emptyList()
        return currentUser
            .followedGames
            ?.nodes
            ?.mapNotNull { node ->
                parseGameModel(
                    source = "following",
                    gameModelFragment = node?.gameModelFragment
                )
            }
            .orEmpty()
    }

    /**
     * Takes the sub-object rather than the whole Data, so a null argument simply produces an empty
     * list.
     */
    fun parseGameModel(games: TopGamesWithTopMobileGamesQuery.TopGames?): List<GameModel> {
        return games
            ?.edges
            ?.mapNotNull { edge ->
                val gameModelFragment = edge.node?.onGame?.gameModelFragment
                parseGameModel(
                    source = "browse_categories",
                    gameModelFragment = gameModelFragment,
                    trackingId = edge.trackingID
                )
            }
            .orEmpty()
    }

    fun parseGameModel(games: TopGamesWithTopMobileGamesQuery.MobileGames?): List<GameModel> {
        return games
            ?.edges
            ?.mapNotNull { edge ->
                val gameModelFragment = edge.node?.onGame?.gameModelFragment
                parseGameModel(
                    source = "browse_categories",
                    gameModelFragment = gameModelFragment,
                    trackingId = edge.trackingID
                )
            }
            .orEmpty()
    }

    @Suppress("SameParameterValue")
    private fun parseGameModel(
        source: String,
        gameModelFragment: GameModelFragment?,
        trackingId: String? = null
    ): GameModel? {
        // Maps source to the core parser's section and trackingId to trackingSource; node-based
        // callers leave trackingId at its null default.
        return coreGameModelParser.parseGameModel(
            section = source,
            gameModelFragment = gameModelFragment,
            trackingSource = trackingId
        )
    }

    /**
     * Omits section and tracking source, leaving both to the core parser's defaults.
     */
    fun parseGameModel(gameFragment: GameModelFragment?): GameModel? {
        return coreGameModelParser.parseGameModel(
            gameModelFragment = gameFragment,
        )
    }
}
