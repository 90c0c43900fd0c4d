/*
 * Wires IngestTestRunner with a fixed network IP, the SDK ingest tester, a Room-backed result
 * repository and the ingest API pointed at a MockWebServer, then runs it twice. The first run,
 * passed false, finds a result stored under that IP and reports it without any request; the
 * second, passed true, fetches the server list and tests a server through the SDK. States come
 * from one subscription taken before both runs, and awaitTerminal pumps the main looper until each
 * run ends.
 */
package tv.twitch.android.broadcast.onboarding.quality.ingest

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.dagger.CoreNetworkModule
import tv.twitch.android.sdk.SDKJniThreadChecker
import tv.twitch.android.sdk.broadcast.TwitchSdkIngestTester
import tv.twitch.android.shared.api.pub.network.NetworkIpApi
import tv.twitch.android.shared.broadcast.ingest.IngestApi
import tv.twitch.android.shared.broadcast.ingest.db.BroadcastingDatabase
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState
import tv.twitch.android.shared.network.info.NetworkIpProvider
import tv.twitch.android.app.core.AndroidVersion
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.broadcast.BroadcastAPI

/**
 * The ingest test of the broadcast set-up: a result kept for this network is reused without a
 * test; a fresh test measures the ingest service's first-ranked server through the streaming SDK,
 * whose failure (no server is reached here) is the runner's state and the caller's error.
 */
@RunWith(RobolectricTestRunner::class)
class IngestTestRunnerTest {
    /**
     * Fresh per test; tearDown closes the database, shuts down the server and clears the ingest
     * URL property.
     */
    private val server = MockWebServer()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BroadcastingDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
        System.clearProperty("network.url.ingest")
    }

    @Test
    fun aKeptResultIsReusedAndAFreshTestOfTheFirstRankedServerFailsOnTheSdk() {
        // One queued response: Paris, priority 5, is listed before Frankfurt, priority 1. The
        // failure naming Frankfurt shows the lower priority number is tested first, not the first
        // listed.
        server.enqueue(
            MockResponse().setBody(
                """{"ingests":[{"_id":2,"name":"Paris","priority":5,"url_template":"rtmp://par.example/app/{stream_key}"},""" +
                    """{"_id":1,"name":"Frankfurt","priority":1,"url_template":"rtmp://fra.example/app/{stream_key}"}]}"""
            )
        )
        server.start()
        // Points the ingest API at the mock server; the request path checked below is this base
        // plus ingests.
        System.setProperty("network.url.ingest", server.url("/api/v2/").toString())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        val repository = IngestTestResultsRepository(CoreDateUtil(), db.ingestTestingResultsDao(), IngestTestResultsMapper())
        val runner = IngestTestRunner(
            NetworkIpProvider(object : NetworkIpApi {
                // Every IP lookup returns this address, the key the kept result is stored under.
                override fun fetchNetworkIp(): Single<String> = Single.just("192.0.2.7")
            }, AndroidVersion()),
            TwitchSdkIngestTester(activity, TwitchAccountManager(activity), BroadcastAPI(SDKJniThreadChecker.getSdkJniThreadChecker())),
            repository,
            IngestApi(CoreNetworkModule().provideIngestRetrofit(OkHttpClient(), Gson())),
        )
        // Subscribed before either run so every state from both is recorded.
        val states = runner.observeState().test()

        val kept = IngestTestResult(StreamQualitySource.DEFAULT, IngestServerModel(9, "Amsterdam", 3, "rtmp://ams.example/app/{stream_key}"), 2800)
        // Stored under the same string the IP provider returns, so the first run finds it.
        repository.insertResult("192.0.2.7", kept).blockingAwait()
        awaitTerminal(runner.startIngestTest(false).test())
        // The reported result is the kept one with its source changed from DEFAULT to RECOMMENDED.
        assertEquals(
            IngestTestState.IngestTestServerSelected(kept.copy(streamQualitySource = StreamQualitySource.RECOMMENDED)),
            states.values().last()
        )
        // No request reached the server, so the list was not fetched for the kept result.
        assertEquals(0, server.requestCount)

        // true runs a fresh test although a kept result exists.
        val fresh = awaitTerminal(runner.startIngestTest(true).test())
        assertEquals("/api/v2/ingests", server.takeRequest().path)
        // The last state must be the failure; a cast error here means the run ended in another
        // state.
        val failure = states.values().last() as IngestTestState.IngestTestingFailed
        assertEquals("Failed to test ingest server Frankfurt: TTV_EC_API_REQUEST_FAILED", failure.error.message)
        // The run's error is the same Throwable carried by the failed state.
        fresh.assertError(failure.error)
        // The in-progress state was emitted at some point during the runs.
        assertTrue(states.values().contains(IngestTestState.IngestTestInProgress))
    }

    /**
     * Up to 250 rounds of idling the main looper and sleeping 20 ms, about 5 s in all, so both
     * posted main-thread work and background work can run. The observer is returned even if still
     * running, leaving the assertions to fail.
     */
    private fun <T> awaitTerminal(observer: TestObserver<T>): TestObserver<T> {
        repeat(250) {
            if (observer.isTerminated) return observer
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return observer
    }
}
