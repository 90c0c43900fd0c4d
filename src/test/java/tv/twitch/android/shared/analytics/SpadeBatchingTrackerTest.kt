package tv.twitch.android.shared.analytics

import android.os.Looper
import android.util.Base64
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * Events tracked through the Spade batching tracker reach the Spade endpoint (here a local server
 * set as the custom Spade URL) in batches: 20 queued events go out in one request, a
 * "minute-watched" event flushes at once, and a flushed batch is not sent again by the timer.
 */
@RunWith(RobolectricTestRunner::class)
class SpadeBatchingTrackerTest {

    private val server = MockWebServer()
    private lateinit var failureThrottler: FailureThrottler
    private lateinit var tracker: SpadeBatchingTracker

    @Before
    fun setUp() {
        server.start()
        val context = RuntimeEnvironment.getApplication()
        SharedPrefsUtil.getSpadePrefs(context).edit()
            .putString(SpadeApi.CUSTOM_URL_PREF_KEY, server.url("/track").toString())
            .commit()
        // Built as the app builds its Spade Retrofit: the real default host as base URL.
        val service = Retrofit.Builder()
            .baseUrl("https://spade.twitch.tv")
            .client(OkHttpClient())
            .build()
            .create(SpadeApi.SpadeService::class.java)
        failureThrottler = FailureThrottler()
        tracker = SpadeBatchingTracker(SpadeApi(service, context, failureThrottler))
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun twentyEventsGoOutAsOneBatchAndMinuteWatchedFlushesAtOnce() {
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(204))

        for (i in 1..19) {
            tracker.sendEventToSpadeApi("video_play", event("video_play", i))
        }
        // Below 20 queued events nothing is sent before the 30 s timer.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

        tracker.sendEventToSpadeApi("video_play", event("video_play", 20))
        val batch = decodeEvents(server.takeRequest(5, TimeUnit.SECONDS)!!)
        assertEquals(20, batch.length())
        for (i in 0 until 20) {
            val sent = batch.getJSONObject(i)
            assertEquals("video_play", sent.getString("event"))
            assertEquals(i + 1, sent.getJSONObject("properties").getInt("index"))
        }

        // The batch timer was cancelled: running past 30 s sends nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

        // A queued event goes out together with a minute-watched event, without waiting.
        tracker.sendEventToSpadeApi("pageview", event("pageview", 1))
        tracker.sendEventToSpadeApi("minute-watched", event("minute-watched", 2))
        val flushed = decodeEvents(server.takeRequest(5, TimeUnit.SECONDS)!!)
        assertEquals(listOf("pageview", "minute-watched"),
            (0 until flushed.length()).map { flushed.getJSONObject(it).getString("event") })

        // Both requests were answered with success.
        waitUntil { failureThrottler.totalSuccesses == 2 }
        assertEquals(2, failureThrottler.totalSuccesses)
        assertEquals(0, failureThrottler.totalFailures)
    }

    private fun event(name: String, index: Int): JSONObject =
        JSONObject().put("event", name).put("properties", JSONObject().put("index", index))

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
    }
}

/** The events of one request sent to the Spade endpoint (the custom Spade URL ending in /track). */
internal fun decodeEvents(request: RecordedRequest): JSONArray {
    assertEquals("POST", request.method)
    assertEquals("/track", request.path)
    val form = request.body.readUtf8()
    val data = form.split("&").first { it.startsWith("data=") }.removePrefix("data=")
    val json = String(Base64.decode(URLDecoder.decode(data, "UTF-8"), Base64.DEFAULT), Charsets.UTF_8)
    return JSONArray(json)
}
