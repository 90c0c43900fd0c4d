package tv.twitch.android.shared.games.list

import tv.twitch.android.models.GameModel

/**
 * One block of a games list page: the main list's games, or the top mobile games carousel.
 */
sealed class GamesListCollectionResponse {
    data class GamesList(val games: List<GameModel>) : GamesListCollectionResponse()

    data class TopMobileGames(val games: List<GameModel>) : GamesListCollectionResponse()
}
