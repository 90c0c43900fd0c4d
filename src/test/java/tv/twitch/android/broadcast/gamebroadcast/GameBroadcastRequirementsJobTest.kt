package tv.twitch.android.broadcast.gamebroadcast

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.broadcast.onboarding.config.info.GameBroadcastInfoFragment
import tv.twitch.android.broadcast.onboarding.quality.advanced.BroadcastQualityConfigFragment
import tv.twitch.android.broadcast.onboarding.quality.advanced.NumberDropDownPicker
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestProgressFragment
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityFragment
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.broadcast.quality.QualitySettingsDestination
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.awaitOnMain

/**
 * The game broadcast set-up as a game's "stream this game" link opens it (the broadcast activity with
 * the game's id, game broadcasting on): the requirements are read, and a channel the server
 * gives no stream key is told it can't stream, with the server's reason, by a route that runs to its end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class GameBroadcastRequirementsJobTest {
    private val gql = LocalGqlServer()
    private val ingest = MockWebServer()

    @After
    fun tearDown() {
        gql.stop()
        ingest.shutdown()
        System.clearProperty("network.url.ingest")
        ExperimentCache.setFetchedMiniExperimentsMap(null)
    }

    @Test
    fun aStreamerWithoutAStreamKeyIsToldItCannotStream() {
        val pages = openSetUp("""{"__typename":"StreamKeyError","code":"channel_not_eligible","links":[],"message":"Your channel can't stream yet"}""")

        awaitOnMain({ "not told; shown: ${pages.fragments}" }) { pages.fragments.any { it is GameBroadcastStreamIneligibilityFragment } }
        val page = pages.fragments.filterIsInstance<GameBroadcastStreamIneligibilityFragment>().single().requireView()
        assertEquals("Your channel can't stream yet", page.findViewById<TextView>(R.id.game_broadcast_stream_ineligibility_subtitle).text.toString())
        // Routed off the main thread, the fragment host's thread check fails the route once the page is committed.
        assertNoThreadCheckFailure()
    }

    /**
     * With the microphone and overlay granted, the tips seen and the network known, the set-up waits on the
     * network test; the ingest list fails (after 2 s), so the test ends on the fallback server and the
     * set-up moves on to the stream info.
     */
    @Test
    fun theNetworkTestsEndMovesTheSetUpOnToTheStreamInfo() {
        readyForTheNetworkTest(lastNetworkIp = "127.0.0.1")
        val pages = openSetUp("""{"__typename":"StreamKey","value":"live_1234_key"}""")

        awaitOnMain({ "no network test; shown: ${pages.fragments}" }) { pages.fragments.any { it is IngestTestProgressFragment } }
        awaitOnMain({ "not moved on; shown: ${pages.fragments}" }) { pages.fragments.any { it is GameBroadcastInfoFragment } }
        assertNoThreadCheckFailure()
    }

    /** On a network other than the one last used, the set-up asks for the quality settings once the network test ends. */
    @Test
    fun onANewNetworkTheSetUpAsksForTheQualitySettings() {
        readyForTheNetworkTest(lastNetworkIp = "10.0.0.1")
        val pages = openSetUp("""{"__typename":"StreamKey","value":"live_1234_key"}""")

        awaitOnMain({ "not asked; shown: ${pages.fragments}" }) { pages.fragments.any { it is SimpleQualityConfigFragment } }
    }

    /**
     * With no network address known the set-up asks for the quality settings, on the advanced page the
     * streamer used last; the frame rate the streamer picks there is the one shown and the one Next saves.
     */
    @Test
    fun theAdvancedQualityPageKeepsTheStreamersChoice() {
        ingest.enqueue(MockResponse().setResponseCode(500).setHeadersDelay(2, TimeUnit.SECONDS))
        ingest.start()
        System.setProperty("network.url.ingest", ingest.url("/").toString())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
        val prefs = BroadcastingSharedPreferences(RuntimeEnvironment.getApplication()).apply {
            didShowGameBroadcastStreamTipsFragment = true
            lastUsedQualitySettingsDestination = QualitySettingsDestination.ADVANCED
        }
        val pages = openSetUp("""{"__typename":"StreamKey","value":"live_1234_key"}""", networkIp = "none")

        awaitOnMain({ "no advanced quality page; shown: ${pages.fragments}" }) { pages.fragments.any { it is BroadcastQualityConfigFragment } }
        val page = pages.fragments.filterIsInstance<BroadcastQualityConfigFragment>().single().requireView()
        val frameRate = page.findViewById<View>(R.id.quality_config_frame_rate_dropdown).findViewById<Spinner>(R.id.dropdown_spinner)
        frameRate.setSelection((0 until frameRate.count).first { (frameRate.getItemAtPosition(it) as NumberDropDownPicker.NumberViewModel).number == 60 })
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.advanced_quality_next_button).performClick()

        assertEquals(60, prefs.gameBroadcastFrameRate)
        assertEquals(60, (frameRate.selectedItem as NumberDropDownPicker.NumberViewModel).number)
    }

    /** The microphone and overlay granted, the tips seen, the network last used given; the ingest list fails after 2 s. */
    private fun readyForTheNetworkTest(lastNetworkIp: String) {
        ingest.enqueue(MockResponse().setResponseCode(500).setHeadersDelay(2, TimeUnit.SECONDS))
        ingest.start()
        System.setProperty("network.url.ingest", ingest.url("/").toString())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
        BroadcastingSharedPreferences(RuntimeEnvironment.getApplication()).apply {
            didShowGameBroadcastStreamTipsFragment = true
            lastUsedNetworkIp = lastNetworkIp
        }
    }

    /** The route's errors are logged by SubscriptionHelper; other requests' errors (a query left unanswered) don't count. */
    private fun assertNoThreadCheckFailure() =
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("SubscriptionHelper").map { "${it.throwable}" }.filter { "main thread" in it })

    /** The set-up as the game's link opens it, for a logged-in streamer whose stream key query gets [streamKey]. */
    private fun openSetUp(streamKey: String, networkIp: String = "127.0.0.1"): FragmentManager {
        gql.start()
        gql.answers["CurrentUserBroadcastEligibility"] = """{"currentUser":{"channel":{"videoStreamSettings":{"streamKey":$streamKey}}}}"""
        gql.answers["NetworkIpQuery"] = """{"requestInfo":{"ipAddress":"$networkIp"}}"""
        gql.answers["CategoryQueryById"] = """{"game":{"__typename":"Game","id":"509658","name":"Just Chatting","viewersCount":null,
            "followersCount":null,"displayName":"Just Chatting","broadcastersCount":null,"boxArtURL":null,"gameTags":[],"coverURL":null}}"""
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "streamer"
        }
        val experiment = Experiment.MOBILE_GAME_BROADCASTING
        ExperimentCache.setFetchedMiniExperimentsMap(mapOf(experiment.id to MiniExperimentModel(experiment.id, version = 1, experimentType = 1)))
        ExperimentDebugPreferencesFile(RuntimeEnvironment.getApplication()).overrideGroupForExperiment(experiment, experiment.onGroup)
        val intent = Intent(RuntimeEnvironment.getApplication(), BroadcastActivity::class.java).putExtra("gameId", "509658")
        return Robolectric.buildActivity(BroadcastActivity::class.java, intent).setup().get().supportFragmentManager
    }
}
