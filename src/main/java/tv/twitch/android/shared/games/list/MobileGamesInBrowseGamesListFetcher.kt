/*
 * Loads pages of browse games through a dynamic content fetcher, keeping the cursor and the
 * has-more flag from each response for the next page. Only the first page of an unfiltered list
 * asks for the top mobile games carousel. Each response becomes a list with at most one main-list
 * collection and at most one carousel collection. Games already in cached main-list collections
 * are dropped, so overlapping pages don't show a game twice.
 */
package tv.twitch.android.shared.games.list

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.DynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.shared.api.pub.IMobileGamesInBrowseListApi
import tv.twitch.android.shared.games.list.dagger.GamesListSortMethodProvider

class MobileGamesInBrowseGamesListFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val mobileGamesInBrowseListApi: IMobileGamesInBrowseListApi,
    private val gamesListSortMethodProvider: GamesListSortMethodProvider
) : DynamicContentFetcher<List<GamesListCollectionResponse>, String, GamesListCollectionResponse, GameListArgBundle>(
    refreshPolicy
), IGamesListFetcher {

    override val cacheKey: String
        get() = "MobileGamesInBrowseGamesListFetcher"

    override fun getTransformToCache(): (List<GamesListCollectionResponse>) -> List<GamesListCollectionResponse> = { it }

    @Suppress("ReturnCount")
    override fun getQuerySingle(dataQueryModel: String?, argumentBundle: GameListArgBundle): Single<List<GamesListCollectionResponse>> {
        return mobileGamesInBrowseListApi.getTopMobileGamesInBrowseGames(
            limit = 25,
            cursor = dataQueryModel,
            tags = argumentBundle.tags,
            sortMethod = argumentBundle.sort.toGameSort(),
            includeTopMobileGames = dataQueryModel == null && isNotFilteringContent(argumentBundle),
            topMobileGamesLimit = 12
        ).doOnSuccess {
            // The paging state is updated before the mapping below runs.
            cursor = it.topGamesResponse.cursor
            hasMoreContent = it.topGamesResponse.hasNextPage
        }.map {
            // For example, if the cached pages hold games a and b and this page returns b and c,
            // only c is kept. If every game is a repeat, no main-list collection is emitted.
            val alreadySeenGameIds = getCachedContent()
                .filterIsInstance<GamesListCollectionResponse.GamesList>()
                .flatMap { it.games.map { game -> game.id } }

            // The result can be empty when there are no new games and no carousel games.
            listOf(
                it.topGamesResponse.games.filterNot { game -> game.id in alreadySeenGameIds }
                    .takeIf { it.isNotEmpty() }?.let { games ->
                        games.let {
                            GamesListCollectionResponse.GamesList(it)
                        }
                    },
                it.topMobilegames.takeIf { it.isNotEmpty() }?.let {
                    GamesListCollectionResponse.TopMobileGames(it)
                },
            ).filterNotNull()
        }
    }

    private fun isNotFilteringContent(argumentBundle: GameListArgBundle): Boolean {
        // Elvis binds tighter than ==. The list counts as unfiltered when it has no tags and its
        // sort equals the user's saved default sort, or the global default if none is saved.
        return (argumentBundle.tags.isEmpty() && argumentBundle.sort == gamesListSortMethodProvider.userSavedDefaultSortMethod ?: gamesListSortMethodProvider.globalDefaultSortMethod)
    }
}
