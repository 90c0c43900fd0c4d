/*
 * Pages through a fake top-games API with the games-list fetcher and checks that a later page is
 * filtered against the games already shown. The fake records each request's cursor and sort, and
 * serves one of two pages depending on whether a cursor is given. The Rx schedulers are swapped
 * for trampoline so the fetcher's chain runs on the test thread, and they are reset after each
 * test.
 */
package tv.twitch.android.shared.games.list

import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.api.pub.GameSort
import tv.twitch.android.shared.api.pub.GamesApi
import tv.twitch.android.shared.api.pub.TopGamesQueryResponse
import tv.twitch.android.shared.filterable.content.BrowseSortMethod

/**
 * A later page drops the games an earlier page already showed, and paging stops when the API says
 * there is no next page.
 */
class GamesListFetcherTest {

    /**
     * The cursor and sort of each getTopGames call, in call order.
     */
    private val requests = mutableListOf<Pair<String?, GameSort?>>()

    private val api = object : GamesApi {
        // Only getTopGames is expected to be called; the other API methods throw.
        override fun getCategoryById(categoryId: String) = throw UnsupportedOperationException()
        override fun getGame(name: String) = throw UnsupportedOperationException()
        override fun getTopGames(limit: Int, cursor: String?, curatedTags: List<CuratedTag>, sort: GameSort?, language: String?): Single<TopGamesQueryResponse> {
            requests.add(cursor to sort)
            return Single.just(
                if (cursor == null) {
                    TopGamesQueryResponse("c1", listOf(GameModel(id = 1), GameModel(id = 2)), hasNextPage = true)
                } else {
                    // Any cursor gets the last page: game 2 again, then game 3, with no cursor and
                    // no next page.
                    TopGamesQueryResponse(null, listOf(GameModel(id = 2), GameModel(id = 3)), hasNextPage = false)
                }
            )
        }
    }

    @After
    fun resetSchedulers() {
        // Resetting keeps the trampoline handlers set in a test from reaching other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun laterPagesDropGamesAlreadyShown() {
        // Trampoline runs scheduled work at once on the calling thread, so blockingGet returns
        // without a looper or a thread pool.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Both the init handler and the regular main-thread handler are set, so the main scheduler
        // is trampoline whether or not it was already initialized.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val fetcher = GamesListFetcher(api, RefreshPolicy.createAlwaysRefresh())
        // No tags and Relevance, which both requests are expected to send as GameSort.RELEVANCE.
        val args = GameListArgBundle(emptyList(), BrowseSortMethod.Relevance)

        val first = fetcher.fetchInitial(args).blockingGet()
        // fetchMore is expected to send the cursor "c1" that the first page returned.
        val second = fetcher.fetchMore(args).blockingGet()

        assertEquals(listOf(GamesListCollectionResponse.GamesList(listOf(GameModel(id = 1), GameModel(id = 2)))), first)
        // Game 2 was already on the first page, so only game 3 remains.
        assertEquals(listOf(GamesListCollectionResponse.GamesList(listOf(GameModel(id = 3)))), second)
        assertEquals(listOf<Pair<String?, GameSort?>>(null to GameSort.RELEVANCE, "c1" to GameSort.RELEVANCE), requests)
        // hasNextPage = false on the second response ends paging.
        assertFalse(fetcher.hasMoreContent())
    }
}
