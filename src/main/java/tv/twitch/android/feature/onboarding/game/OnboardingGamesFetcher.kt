/*
 * Pages through top games for onboarding, caches them under its own key and removes games that are
 * already cached. fetchInitial returns the cache unless a refresh is due; in that case it clears
 * the cache and cursor and loads the first page. The cursor field carries each response's
 * next-page position into the following fetchMore call.
 */
package tv.twitch.android.feature.onboarding.game

import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.onboarding.OnboardingGameWrapper
import tv.twitch.android.shared.api.pub.GamesApi

class OnboardingGamesFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val gamesApi: GamesApi
): BaseFetcher<String, OnboardingGameWrapper>(refreshPolicy), OnboardingGamesProvider {

    companion object {
        private const val CACHED_ID: String = "ob_games"
        private const val LIMIT: Int = 24
    }
    private var cursor: String? = null

    override fun fetchInitial(): Maybe<List<OnboardingGameWrapper>> {
        return if (shouldRefresh()) {
            reset()
            // Resetting the cursor makes the refreshed load start from the first page.
            cursor = null
            fetchMore()
        } else {
            Maybe.just(getCachedContent(CACHED_ID))
        }
    }

    override fun fetchMore(): Maybe<List<OnboardingGameWrapper>> {
        // The cursor and refresh time update on API success, before duplicates are filtered, so a
        // page made up only of duplicates still advances the cursor.
        return gamesApi.getTopGames(LIMIT, cursor).doOnSuccess {
            cursor = it.cursor
            updateLastRefreshTime()
        }.map { response ->
           val currentGames = getCachedContent(CACHED_ID).orEmpty().toSet()
            response.games.map { OnboardingGameWrapper(it) }.filterNot { currentGames.contains(it) }
        }.let { responseSingle ->
            fetchTransformAndCache(CACHED_ID, responseSingle, { it }, true)
        }
    }

    /**
     * False when nothing is cached or the cached list is empty.
     */
    override fun hasContent(): Boolean = getCachedContent(CACHED_ID)?.isNotEmpty() ?: false
}
