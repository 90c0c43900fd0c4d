package tv.twitch.android.feature.followed.firstpage

import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.models.GameModel
import tv.twitch.android.shared.api.pub.FollowedFirstPageContent
import tv.twitch.android.shared.api.pub.follow.IFollowApi

/**
 * Holds the followed categories of the following tab. The first page brings the first few; when it
 * says more may exist, [fetchMore] asks for the whole list once and replaces the cached one.
 */
class FollowedGamesFetcher @Inject constructor(
    private val followApi: IFollowApi
) {
    private var cachedGames: List<GameModel> = emptyList()
    private var hasMoreGames = false
    private var isRequestInFlight = false

    fun getCachedContent(): List<GameModel> = cachedGames

    fun hasMoreContent(): Boolean = hasMoreGames && !isRequestInFlight

    /**
     * Fills the cache from the first page only while nothing is cached, like the streams fetcher.
     */
    fun cachePrefetchGames(firstPageContent: FollowedFirstPageContent) {
        if (cachedGames.isEmpty()) {
            cachedGames = firstPageContent.games
            hasMoreGames = firstPageContent.mayHaveMoreGames
        }
    }

    /**
     * Emits the full list of followed categories, or nothing when the first page already held them
     * all or a request is on its way.
     */
    fun fetchMore(): Maybe<List<GameModel>> {
        if (!hasMoreContent()) {
            return Maybe.empty()
        }
        return followApi.getFollowedGames(ALL_GAMES_LIMIT)
            .doOnSubscribe { isRequestInFlight = true }
            .doOnSuccess { games ->
                cachedGames = games
                hasMoreGames = false
            }
            .doFinally { isRequestInFlight = false }
            .toMaybe()
    }

    fun reset() {
        cachedGames = emptyList()
        hasMoreGames = false
        isRequestInFlight = false
    }

    companion object {
        private const val ALL_GAMES_LIMIT = 100
    }
}
