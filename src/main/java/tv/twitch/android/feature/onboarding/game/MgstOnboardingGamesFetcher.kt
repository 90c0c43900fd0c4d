/*
 * Loads pages of onboarding games, placing two chosen mobile games at the head of the first page
 * and dropping games already cached. fetchInitial serves the cached list, or, when the refresh
 * policy calls for it, resets the cache and cursor and loads the first page through fetchMore. The
 * cursor is shared state: getTopGamesSingle stores the next-page cursor on success, and a null
 * cursor selects the first-page query with the pinned games.
 */
package tv.twitch.android.feature.onboarding.game

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.onboarding.OnboardingGameWrapper
import tv.twitch.android.shared.api.pub.GamesApi

class MgstOnboardingGamesFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val gamesApi: GamesApi
) : BaseFetcher<String, OnboardingGameWrapper>(refreshPolicy), OnboardingGamesProvider {
    /**
     * Null means the next request is for the first page.
     */
    private var cursor: String? = null

    companion object {
        private const val CACHED_ID: String = "mgst_ob_games"
        private const val LIMIT: Int = 24
        private const val FREEFIRE_GAME_NAME: String = "free fire: battlegrounds"
        private const val PUBG_MOBILE_GAME_NAME: String = "pubg mobile"
    }

    override fun fetchInitial(): Maybe<List<OnboardingGameWrapper>> {
        return if (shouldRefresh()) {
            // Clearing the cursor together with the cache makes the next query take the first-page
            // branch again, so the pinned games are fetched anew.
            reset()
            cursor = null
            fetchMore()
        } else {
            Maybe.just(getCachedContent(CACHED_ID))
        }
    }

    /**
     * getQuerySingle() runs when fetchMore is called, so the first-page or later-page branch is
     * fixed by the cursor at that moment.
     */
    override fun fetchMore(): Maybe<List<OnboardingGameWrapper>> = fetchTransformAndCache(
        requestFlightKey = CACHED_ID,
        apiSingle = getQuerySingle(),
        transformToTypeT = {
            updateLastRefreshTime()
            return@fetchTransformAndCache it
        },
        updateLastRefreshTimeOnSuccess = true
    )

    /**
     * False both when nothing is cached and when the cached list is empty.
     */
    override fun hasContent(): Boolean = getCachedContent(CACHED_ID)?.isNotEmpty() ?: false

    private fun getQuerySingle(): Single<List<OnboardingGameWrapper>> {
        val querySource = if (cursor == null) {
            // In order to strategically place the Free Fire and PUBG Mobile suggestions first in the list,
            // fetch the game models for these games and plug them in at the beginning of the result list.

            Single.zip(
                gamesApi.getGame(FREEFIRE_GAME_NAME),
                gamesApi.getGame(PUBG_MOBILE_GAME_NAME),
                getTopGamesSingle(),
                { freefire, pubgMobile, topGames ->
                    listOf(freefire, pubgMobile) + topGames
                }
            )
        } else {
            // Later pages come only from top games, so the pinned games appear just once.
            getTopGamesSingle()
        }
        // Wrappers already in the cache are removed, so a game seen on an earlier page is not
        // added again. This relies on OnboardingGameWrapper equality.
        return querySource.map { games ->
            val currentGames = getCachedContent(CACHED_ID).orEmpty().toSet()
            games.map { OnboardingGameWrapper(it) }.filterNot { currentGames.contains(it) }
        }
    }

    private fun getTopGamesSingle(): Single<List<GameModel>> {
        return gamesApi.getTopGames(LIMIT, cursor).doOnSuccess {
            // The cursor is stored before the name filter runs, so the next page is requested even
            // if this page held only the pinned games.
            cursor = it.cursor
        }.map { response ->
            // Free Fire and PUBG Mobile are fetched separately, so keep them out of the top games results.
            response.games.filter {
                // Locale.ROOT keeps the match with the lower-case constants independent of the
                // device locale. For example, "PUBG Mobile" becomes "pubg mobile" and is removed.
                it.name.lowercase(Locale.ROOT) != FREEFIRE_GAME_NAME &&
                    it.name.lowercase(Locale.ROOT) != PUBG_MOBILE_GAME_NAME
            }
        }
    }
}
