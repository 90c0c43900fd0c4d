/*
 * Checks that StreamsListFetcher, given a fixed game, pages through streams by following the
 * cursor from the API, and stops once the API says there is nothing more. The IStreamApi object
 * serves two queued pages and records the game and cursor of every per-game request. Every other
 * API method throws except the all-games call, which it routes to the same recorder. RxJava's IO
 * and main-thread schedulers are replaced with trampoline, so requests run on the calling thread.
 * The After method resets the scheduler plugins.
 */
package tv.twitch.android.shared.streams.list

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.PaginatedStreamResponse
import tv.twitch.android.shared.api.pub.RecommendedStreamsLocation
import tv.twitch.android.shared.api.pub.StreamSort
import tv.twitch.android.shared.filterable.content.BrowseSortMethod
import tv.twitch.android.util.Optional

class StreamsListFetcherTest {
    /**
     * Each entry holds the game and cursor of one request, in call order.
     */
    private val requests = mutableListOf<Pair<String?, String?>>()

    private val api = object : IStreamApi {
        // The first page carries cursor "page2" with more content; the second has a null cursor
        // and no more content. A third request would still be added to requests before removeFirst
        // fails, so the final comparison would catch it.
        private val pages = ArrayDeque(listOf(PaginatedStreamResponse(emptyList(), "page2", true), PaginatedStreamResponse(emptyList(), null, false)))
        override fun getStreamsForGameSingle(game: String, limit: Int, cursor: String?, sort: StreamSort, tags: List<Tag>, trackingId: String?): Single<PaginatedStreamResponse> {
            requests.add(game to cursor)
            return Single.just(pages.removeFirst())
        }
        // Routes the all-games call into the same recorder with an empty game, so using it would
        // show up as "" in requests.
        override fun getStreamsSingle(limit: Int, cursor: String?, sort: StreamSort, tags: List<Tag>, trackingId: String?) = getStreamsForGameSingle("", limit, cursor, sort, tags, trackingId)
        override fun getStream(channelId: Int): Single<StreamModel> = throw UnsupportedOperationException()
        override fun getStreamFromChannelName(channelName: String): Single<StreamModel> = throw UnsupportedOperationException()
        override fun getFollowedLiveChannelsSingle(limit: Int, cursor: String?) = throw UnsupportedOperationException()
        override fun getResumeWatchingSingle(limit: Int) = throw UnsupportedOperationException()
        override fun getRecommendedStreams(limit: Int, location: RecommendedStreamsLocation, tags: List<String>?) = throw UnsupportedOperationException()
        override fun refreshStreamModelTitle(liveStream: StreamModel): Completable = throw UnsupportedOperationException()
    }

    /**
     * Clears the scheduler handlers set during the test, so later tests get the real schedulers.
     */
    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun pagesFollowTheCursorForTheGameUntilTheLastPage() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The init handler applies if the main-thread scheduler is first created during this test.
        // The plain handler covers lookups after that.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Optional.of("Chess") fixes the game, and the expected requests show it is used for every
        // page.
        val fetcher = StreamsListFetcher(api, RefreshPolicy.createDefault(), Optional.of("Chess"))
        val args = StreamListArgBundle(emptyList(), BrowseSortMethod.ViewerHighToLow)

        // fetchInitial sends a null cursor. The first fetchMore then sends "page2", the cursor
        // returned with the first page.
        fetcher.fetchInitial(args).test().assertComplete()
        fetcher.fetchMore(args).test().assertComplete()
        // Once the second page reports no more content, fetchMore emits nothing and sends no
        // request. The request list of exactly two entries shows this.
        fetcher.fetchMore(args).test().assertNoValues()

        assertEquals(listOf<Pair<String?, String?>>("Chess" to null, "Chess" to "page2"), requests)
        assertFalse(fetcher.hasMoreContent())
    }
}
