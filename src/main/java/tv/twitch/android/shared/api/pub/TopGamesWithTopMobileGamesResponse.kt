/*
 * Pairs a paged top-games result with a separate mobile-games list.
 */
package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.GameModel

data class TopGamesWithTopMobileGamesResponse(
    val topGamesResponse: TopGamesQueryResponse,
    val topMobilegames: List<GameModel>,
)
