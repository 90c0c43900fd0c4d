/*
 * Runs clip, video list and chat replay jobs against a local GraphQL server that answers each
 * operation by name with canned JSON and records the variables it was sent. Most tests set the
 * answers they need, call the real API class, block on its Single with a ten-second timeout, then
 * check both the parsed result and the request variables. The video list test instead serves two
 * pages from a dynamic proxy of the video API. Tests that route Rx schedulers to trampoline rely
 * on tearDown to reset those hooks and stop the server.
 */
package tv.twitch.android.shared.clips

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.api.ChommentsApiImpl
import tv.twitch.android.api.ClipsApi
import tv.twitch.android.api.parsers.ChommentModelParser
import tv.twitch.android.api.parsers.ClipModelParser
import tv.twitch.android.api.parsers.ClipRawStatusResponseParser
import tv.twitch.android.core.apollo.schema.CoreClipModelParser
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.EmoticonModel
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipCreationState
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.network.retrofit.ErrorResponseUtil
import tv.twitch.android.shared.api.pub.IVodApi
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.shared.api.pub.VodsListResponse
import tv.twitch.android.shared.api.pub.clips.MutateClipResponse
import tv.twitch.android.shared.clips.create.CreateClipFetcher
import tv.twitch.android.shared.clips.create.CreateClipPoller
import tv.twitch.android.shared.player.fetchers.ClipUrlFetcher
import tv.twitch.android.shared.videos.list.VideoListFetcher
import tv.twitch.android.testing.LocalGqlServer

/** Video lists, clip creation and editing, and a video's chat replay (chomments) as the app runs them. */
@RunWith(RobolectricTestRunner::class)
class VideosAndClipsJobsTest {
    /**
     * One server per test instance, started before and stopped after each test.
     */
    private val gql = LocalGqlServer()

    @Before
    fun setUp() = gql.start()

    @After
    fun tearDown() {
        gql.stop()
        // Clears the scheduler overrides so one test's trampoline setup does not carry into the
        // next test.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Builds clip JSON in which only the creation state varies; the slug is always "Slug" and the
     * quality list is empty.
     */
    private fun clip(state: String) = """{"__typename":"Clip","url":"https://clips.example/clip/Slug","slug":"Slug",
        "createdAt":"2024-01-02T03:04:05Z","title":"A moment","id":"1","durationSeconds":30,"viewCount":0,"creationState":"$state",
        "tiny":"t.jpg","small":"s.jpg","medium":"m.jpg","game":null,"broadcaster":null,"curator":null,"broadcast":null,
        "videoQualities":[],"video":null,"playbackAccessToken":null,"videoOffsetSeconds":null}"""

    @Test
    fun aClipOfTheLiveStreamIsCreatedAndAwaitedUntilItIsReady() {
        val api = ClipsApi(ErrorResponseUtil(), gql.service(), ClipRawStatusResponseParser(), ClipModelParser(CoreClipModelParser(Gson())))
        // The mutation answers CREATING, so the fetcher has to poll; ClipQuery answers CREATED,
        // which ends the poll.
        gql.answers["CreateClipMutation"] = """{"createClip":{"clip":${clip("CREATING")},"error":null}}"""
        gql.answers["ClipQuery"] = """{"clip":${clip("CREATED")}}"""
        val stream = StreamModel(id = 77, channel = ChannelModel(id = 12, name = "somechannel"))

        // The timeout turns a poll that never ends into a failure instead of a hang.
        val created = CreateClipFetcher(api, CreateClipPoller(api)).createClipForStream(stream, 40).timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals("Slug", created.clipSlugId)
        assertEquals(ClipCreationState.CREATED, created.clipCreationState)
        val mutation = gql.variablesOf("CreateClipMutation").toString()
        // Stream id 77 and channel id 12 go out as strings under broadcastID and broadcasterID.
        assertTrue(mutation, mutation.contains("\"broadcastID\":\"77\"") && mutation.contains("\"broadcasterID\":\"12\""))
    }

    @Test
    fun editingAClipsTitleSendsItAndARefusedTitleSaysWhy() {
        val api = ClipsApi(ErrorResponseUtil(), gql.service(), ClipRawStatusResponseParser(), ClipModelParser(CoreClipModelParser(Gson())))
        // A null error in the answer maps to SUCCESS.
        gql.answers["UpdateClipMutation"] = """{"updateClip":{"clip":{"title":"Best play"},"error":null}}"""

        assertEquals(MutateClipResponse.SUCCESS, api.editClipTitle("Slug", "Best play").timeout(10, TimeUnit.SECONDS).blockingGet())
        val request = gql.variablesOf("UpdateClipMutation").toString()
        assertTrue(request, request.contains("\"slug\":\"Slug\"") && request.contains("\"title\":\"Best play\""))
        // The second answer carries the message INVALID_TITLE, which maps to the matching response
        // value even though a clip is also returned.
        gql.answers["UpdateClipMutation"] = """{"updateClip":{"clip":{"title":"A moment"},"error":{"message":"INVALID_TITLE"}}}"""
        assertEquals(MutateClipResponse.INVALID_TITLE, api.editClipTitle("Slug", "!!!").timeout(10, TimeUnit.SECONDS).blockingGet())
    }

    @Test
    fun aVideosChatReplayComesFromItsOffsetWithItsEmotes() {
        val api = ChommentsApiImpl(gql.service(), ChommentModelParser())
        // Two edges: a full comment at 61 seconds, and one at 62 seconds with a null commenter and
        // a null message.
        gql.answers["VideoCommentsQuery"] = """{"video":{"comments":{"edges":[
            {"cursor":null,"node":{"__typename":"VideoComment","commenter":{"id":"9","displayName":"Fan","login":"fan"},
             "contentOffsetSeconds":61,"createdAt":"2024-01-02T03:04:05Z","id":"k1",
             "message":{"fragments":[{"emote":{"from":"0","emoteID":"25","to":"4"},"text":"Kappa"},{"emote":{"from":null,"emoteID":null,"to":null},"text":" hi"}],
             "userBadges":{"setID":"subscriber","version":"12"},"userColor":"#FF0000"},"video":{"id":"123","owner":{"id":"12"}}}},
            {"cursor":"c2","node":{"__typename":"VideoComment","commenter":null,"contentOffsetSeconds":62,"createdAt":"2024-01-02T03:04:06Z","id":"k2",
             "message":null,"video":{"id":"123","owner":{"id":"12"}}}}]}}}"""

        // The id "v123" is sent as vodId "123", and the offset 60 is passed on as
        // contentOffsetSeconds.
        val page = api.getChomments("v123", 60).timeout(10, TimeUnit.SECONDS).blockingGet()

        // The comment of a deleted commenter is left out; the page goes on after the last cursor.
        val chomment = page.comments.single()
        // The body joins the fragment texts: "Kappa" + " hi".
        assertEquals("Kappa hi", chomment.message.body)
        // Only the fragment with an emote id yields an emoticon, id 25 spanning 0 to 4; the
        // fragment whose emote fields are all null yields none.
        assertEquals(listOf(EmoticonModel("25", 0, 4)), chomment.message.emoticons)
        // The next cursor comes from the last edge, "c2", even though that edge's comment was
        // dropped.
        assertEquals("c2", page.next)
        val request = gql.variablesOf("VideoCommentsQuery").toString()
        assertTrue(request, request.contains("\"vodId\":\"123\"") && request.contains("\"contentOffsetSeconds\":60"))
    }

    @Test
    fun aChannelsVideosPageOnWithTheCursorUntilTheLastPage() {
        // Trampoline makes work scheduled on the io and main-thread schedulers run at once on the
        // test thread, so test() sees values synchronously.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val requests = mutableListOf<List<Any?>>()
        // Two pages: the first hands on cursor "after-1", the second has a null cursor and false,
        // after which paging stops.
        val pages = ArrayDeque(listOf(
            VodsListResponse(listOf(VodModel("v1", 1)), "after-1", true),
            VodsListResponse(listOf(VodModel("v2", 2)), null, false)
        ))
        // The proxy serves only getChannelVodsList; each call records its arguments and hands out
        // the next page in order, and any other method throws.
        val vodApi = Proxy.newProxyInstance(IVodApi::class.java.classLoader, arrayOf(IVodApi::class.java)) { _, method, args ->
            if (method.name != "getChannelVodsList") throw UnsupportedOperationException(method.name)
            requests.add(args.toList())
            Single.just(pages.removeFirst())
        } as IVodApi
        // The values 12, 20 and "chess" show up unchanged in every recorded request.
        val fetcher = VideoListFetcher(RefreshPolicy.createDefault(), vodApi, ChannelModel(id = 12, name = "somechannel"), null, 20, "chess")

        fetcher.fetchInitialData(VodRequestType.HIGHLIGHT).test().assertValueCount(1)
        fetcher.fetchMore(VodRequestType.HIGHLIGHT).test().assertValueCount(1)
        // After the second page, a third fetchMore emits nothing and sends no request, since only
        // two requests are recorded.
        fetcher.fetchMore(VodRequestType.HIGHLIGHT).test().assertNoValues()

        // The first request has a null cursor; the second passes the first page's cursor,
        // "after-1".
        assertEquals(listOf(listOf(12, VodRequestType.HIGHLIGHT, 20, null, "chess"), listOf(12, VodRequestType.HIGHLIGHT, 20, "after-1", "chess")), requests)
        // The cache holds both pages in fetch order.
        assertEquals(listOf("v1", "v2"), fetcher.getCachedContent(VodRequestType.HIGHLIGHT).map { it.providerId })
    }

    /** A clip that came without qualities and whose quality request fails: the player waiting for its URL gets the error. */
    @Test
    fun aClipWhoseQualityRequestFailsGivesItsPlayerTheError() {
        // Only the main-thread scheduler is replaced, so the network work runs on real threads and
        // the check has to wait for the result.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val api = ClipsApi(ErrorResponseUtil(), gql.service(), ClipRawStatusResponseParser(), ClipModelParser(CoreClipModelParser(Gson())))
        gql.answers["ClipQuery"] = """{"clip":${clip("CREATED")}}"""
        // The clip info is fetched while ClipQuery is still answered; removing the answer
        // afterwards makes the later quality request fail, and the clip's empty quality list
        // forces that request.
        val clip = api.requestClipInfo("Slug").timeout(10, TimeUnit.SECONDS).blockingGet()
        gql.answers.remove("ClipQuery")
        val fetcher = ClipUrlFetcher(RuntimeEnvironment.getApplication(), api)

        // The retry waits add up to 2 + 4 + 8 = 14 seconds, well within the 60-second wait.
        fetcher.loadClip(clip)

        // The request is tried four times (waits of 2, 4 and 8 seconds between) before it fails.
        fetcher.fetchUrlForQuality(ClipQuality.Quality480p).test().awaitDone(60, TimeUnit.SECONDS).assertNoValues().assertError(Throwable::class.java)
    }
}
