/*
 * Builds paged top-games responses from GraphQL data and leaves game parsing to the game model
 * parser. The paging cursor comes from the last edge, so a follow-up request continues after the
 * final game returned.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.shared.api.pub.TopGamesQueryResponse
import tv.twitch.android.shared.api.pub.TopGamesWithTopMobileGamesResponse
import tv.twitch.gql.TopGamesQuery
import tv.twitch.gql.TopGamesWithTopMobileGamesQuery

class TopGamesQueryResponseParser @Inject constructor(private val gameModelParser: GameModelParser) {

    fun parseTopGamesQueryResponse(data: TopGamesQuery.Data): TopGamesQueryResponse {
        val gameModels = gameModelParser.parseGameModel(data)
        val cursor = data.games?.edges?.lastOrNull()?.cursor
        // A missing games connection or page info counts as no further pages, and in that case the
        // cursor is null too.
        val hasNextPage = data.games?.pageInfo?.hasNextPage ?: false
        return TopGamesQueryResponse(cursor, gameModels, hasNextPage)
    }

    fun parseTopGamesWithTopMobileGamesQuery(data: TopGamesWithTopMobileGamesQuery.Data): TopGamesWithTopMobileGamesResponse {
        val topGameModels = gameModelParser.parseGameModel(data.topGames)
        // The mobile games list gets no cursor or paging flag; only the top games list is paged.
        val mobileModels = gameModelParser.parseGameModel(data.mobileGames)
        val cursor = data.topGames?.edges?.lastOrNull()?.cursor
        val hasNextPage = data.topGames?.pageInfo?.hasNextPage ?: false

        return TopGamesWithTopMobileGamesResponse(TopGamesQueryResponse(cursor, topGameModels, hasNextPage), mobileModels)
    }
}
