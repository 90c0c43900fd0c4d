/*
 * Fetches pages of top games using the tag filter and sort from the argument bundle. Each
 * successful response updates the paging cursor and the more-content flag. Its games not already
 * cached are wrapped in at most one GamesList block. The transform to cache keeps each result
 * exactly as returned.
 */
package tv.twitch.android.shared.games.list

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.DynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.shared.api.pub.GamesApi

/**
 * Pages of top games, without the mobile games carousel.
 */
class GamesListFetcher @Inject constructor(
    private val gamesApi: GamesApi,
    refreshPolicy: RefreshPolicy
) : DynamicContentFetcher<List<GamesListCollectionResponse>, String, GamesListCollectionResponse, GameListArgBundle>(
    refreshPolicy
), IGamesListFetcher {

    override val cacheKey: String = "GamesListFetcher"

    override fun getTransformToCache(): (List<GamesListCollectionResponse>) -> List<GamesListCollectionResponse> = { it }

    override fun getQuerySingle(cursor: String?, arg: GameListArgBundle): Single<List<GamesListCollectionResponse>> {
        return gamesApi.getTopGames(
            limit = GAMES_LIMIT,
            cursor = cursor,
            curatedTags = arg.tags,
            sort = arg.sort.toGameSort()
        ).doOnSuccess {
            // The cursor and hasMoreContent come from the raw response, before duplicates are
            // dropped, so paging continues even when a page adds no games.
            this.cursor = it.cursor
            hasMoreContent = it.hasNextPage
        }.map { response ->
            // Games already in cached pages are dropped; a page left empty adds no entry.
            val alreadySeenGameIds = getCachedContent()
                .filterIsInstance<GamesListCollectionResponse.GamesList>()
                .flatMap { it.games.map { game -> game.id } }
            // Example: with ids 1 and 2 cached, a response of 2 and 3 gives one GamesList holding
            // 3, while a response of 1 and 2 gives an empty list.
            listOfNotNull(
                response.games.filterNot { it.id in alreadySeenGameIds }
                    .takeIf { it.isNotEmpty() }
                    ?.let { GamesListCollectionResponse.GamesList(it) }
            )
        }
    }

    companion object {
        /**
         * The page size requested. Returned pages can hold fewer games once duplicates are
         * removed.
         */
        private const val GAMES_LIMIT = 25
    }
}
