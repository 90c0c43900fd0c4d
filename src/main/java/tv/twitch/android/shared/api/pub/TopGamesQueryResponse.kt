/*
 * One page of games with a cursor and a next-page flag; the defaults describe an empty page.
 */
package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.GameModel

data class TopGamesQueryResponse(
    val cursor: String? = null,
    val games: List<GameModel> = emptyList(),
    val hasNextPage: Boolean = false,
)
