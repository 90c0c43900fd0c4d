package tv.twitch.android.shared.games.list

import io.reactivex.Maybe

/**
 * Pages of game collections for the games list, cached between fetches.
 */
interface IGamesListFetcher {
    fun shouldRefresh(): Boolean
    fun fetchInitial(argBundle: GameListArgBundle): Maybe<List<GamesListCollectionResponse>>
    fun fetchMore(argBundle: GameListArgBundle): Maybe<List<GamesListCollectionResponse>>
    fun getCachedContent(): List<GamesListCollectionResponse>
}
