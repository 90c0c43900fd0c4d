/*
 * Runs ResumeWatchingVideosFetcher against a test API whose only working call returns a fixed
 * resume-watching response. The Rx io and main-thread schedulers are replaced by trampoline, so
 * fetchInitial completes on the calling thread and blockingGet can read it directly. The response
 * lists three videos out of order with watch histories, one holding an unparsable time string. The
 * test checks the fetched order, that the same list is cached, and that no further page is
 * reported.
 */
package tv.twitch.android.feature.followed

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.resumewatching.ResumeWatchingResponse
import tv.twitch.android.models.resumewatching.ResumeWatchingVodHistory
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.PaginatedStreamResponse
import tv.twitch.android.shared.api.pub.RecommendedStreamsLocation
import tv.twitch.android.shared.api.pub.StreamSort
import tv.twitch.android.util.CoreDateUtil

/**
 * The resume watching section lists the most recently watched video first (one with an unreadable
 * watch time last) and asks for no second page.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeWatchingVideosFetcherTest {

    /**
     * The plugins are global, so the trampoline handlers set in the test are cleared here and
     * cannot leak into other tests.
     */
    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun mostRecentlyWatchedComesFirstAndOnePageIsAll() {
        val older = VodModel("v1", 1)
        val newer = VodModel("v2", 2)
        val unknown = VodModel("v3", 3)
        // The videos are listed older, unknown, newer, so the expected v2, v1, v3 order can only
        // come from sorting by watch time with the unreadable one placed last.
        val response = ResumeWatchingResponse(
            listOf(older, unknown, newer),
            mapOf(
                older to ResumeWatchingVodHistory(10, "2026-01-01T10:00:00Z"),
                newer to ResumeWatchingVodHistory(20, "2026-02-01T10:00:00Z"),
                unknown to ResumeWatchingVodHistory(30, "not a date")
            )
        )
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Both main-thread handlers are replaced: the init handler covers the scheduler
        // AndroidSchedulers resolves when first loaded, and the other covers each later lookup.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val fetcher = ResumeWatchingVideosFetcher(FakeStreamApi(response), RefreshPolicy.createDefault(), CoreDateUtil())

        val vods = fetcher.fetchInitial().blockingGet()

        assertEquals(listOf("v2", "v1", "v3"), vods.map { it.id })
        // getCachedContent must equal the list just returned, so the fetch stores what it emits.
        assertEquals(vods, fetcher.getCachedContent())
        // One response is the whole section, so no further page is offered.
        assertFalse(fetcher.hasMoreContent())
    }

    /**
     * Every call other than getResumeWatchingSingle throws, so the fetcher reaching any other
     * endpoint fails the test.
     */
    private class FakeStreamApi(private val response: ResumeWatchingResponse) : IStreamApi {
        /**
         * Ignores limit and returns the same response on every call.
         */
        override fun getResumeWatchingSingle(limit: Int): Single<ResumeWatchingResponse> = Single.just(response)
        override fun getStream(channelId: Int): Single<StreamModel> = throw UnsupportedOperationException()
        override fun getStreamFromChannelName(channelName: String): Single<StreamModel> = throw UnsupportedOperationException()
        override fun getStreamsForGameSingle(game: String, limit: Int, cursor: String?, sort: StreamSort, tags: List<Tag>, trackingId: String?): Single<PaginatedStreamResponse> = throw UnsupportedOperationException()
        override fun getStreamsSingle(limit: Int, cursor: String?, sort: StreamSort, tags: List<Tag>, trackingId: String?): Single<PaginatedStreamResponse> = throw UnsupportedOperationException()
        override fun getFollowedLiveChannelsSingle(limit: Int, cursor: String?): Single<PaginatedStreamResponse> = throw UnsupportedOperationException()
        override fun getRecommendedStreams(limit: Int, location: RecommendedStreamsLocation, tags: List<String>?): Single<List<StreamModel>> = throw UnsupportedOperationException()
        override fun refreshStreamModelTitle(liveStream: StreamModel): Completable = throw UnsupportedOperationException()
    }
}
