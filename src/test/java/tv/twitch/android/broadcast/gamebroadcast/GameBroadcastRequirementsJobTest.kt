package tv.twitch.android.broadcast.gamebroadcast

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryFragment
import tv.twitch.android.broadcast.onboarding.config.info.GameBroadcastInfoFragment
import tv.twitch.android.broadcast.onboarding.quality.advanced.BroadcastQualityConfigFragment
import tv.twitch.android.broadcast.onboarding.quality.advanced.NumberDropDownPicker
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestProgressFragment
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityFragment
import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastPermissionsFragment
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.broadcast.quality.QualitySettingsDestination
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile
import tv.twitch.android.shared.language.picker.R as PickerR
import tv.twitch.android.shared.language.picker.search.StreamLanguageSearchDialogFragment
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.viewsOf

/**
 * The game broadcast set-up as a game's "stream this game" link opens it (the broadcast activity with
 * the game's id, game broadcasting on): the requirements are read, and a channel the server
 * gives no stream key is told it can't stream, with the server's reason, by a route that runs to its end.
 * Go live's "Stream games" leads into the same set-up.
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
        RxJavaPlugins.setErrorHandler(null)
    }

    @Test
    fun aStreamerWithoutAStreamKeyIsToldItCannotStream() {
        val pages = openSetUp("""{"__typename":"StreamKeyError","code":"channel_not_eligible","links":[],"message":"Your channel can't stream yet"}""").get().supportFragmentManager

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
        val pages = openSetUp(STREAM_KEY).get().supportFragmentManager

        awaitOnMain({ "no network test; shown: ${pages.fragments}" }) { pages.fragments.any { it is IngestTestProgressFragment } }
        awaitOnMain({ "not moved on; shown: ${pages.fragments}" }) { pages.fragments.any { it is GameBroadcastInfoFragment } }
        assertNoThreadCheckFailure()
    }

    /**
     * When the network test fails (the ingest list names a server, which the stand-in's connection test fails), the
     * set-up says so on the network test page; the failure reaches no subscriber without an error handler (which, in a
     * debuggable app, opens the uncaught-error screen).
     */
    @Test
    fun aFailedNetworkTestIsShownOnTheNetworkTestPage() {
        val unhandled = CopyOnWriteArrayList<Throwable>()
        // Other requests' errors (queries of pages left by earlier tests) don't count.
        RxJavaPlugins.setErrorHandler { if (it.cause !is GraphQlService.TwitchGqlThrowable) unhandled += it }
        readyForTheNetworkTest(lastNetworkIp = "127.0.0.1", ingests = anIngestServer())
        val pages = openSetUp(STREAM_KEY).get().supportFragmentManager

        // The set-up's own update runs the test twice (a fresh test after the first fails) before it fails.
        awaitOnMain({ "not told; shown: ${pages.fragments}" }) { ingest.requestCount >= 2 && pages.shows(TEST_FAILED) }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Throwable>(), unhandled)
    }

    /** Go live's "Stream games" with the microphone and overlay not granted: once both are granted, the permissions page moves on. */
    @Test
    fun thePermissionsPageMovesOnToTheCategoryPageOnceThePermissionsAreGranted() {
        val setUp = openSetUp(STREAM_KEY, gameId = null)
        val pages = setUp.get().supportFragmentManager
        setUp.get().findViewById<View>(R.id.stream_games).performClick()
        awaitOnMain({ "no permissions page; shown: ${pages.fragments}" }) { pages.fragments.any { it is GameBroadcastPermissionsFragment } }

        // Granted in the system's dialog and the overlay settings page, after which the set-up resumes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
        setUp.pause().resume()
        awaitOnMain({ "not moved on; shown: ${pages.fragments}" }) { pages.fragments.any { it is GameBroadcastCategoryFragment } }
    }

    /**
     * With the updated stream settings, the quality settings come before the network test ends; after the test has
     * failed, the quality page's Next moves on to the stream info all the same.
     */
    @Test
    fun withTheUpdatedStreamSettingsAFailedNetworkTestStillLeadsFromTheQualityPageToTheStreamInfo() {
        readyForTheNetworkTest(lastNetworkIp = "10.0.0.1", ingests = anIngestServer())
        val pages = openSetUp(STREAM_KEY, streamSettings = true).get().supportFragmentManager
        awaitOnMain({ "no failed test on the quality page; shown: ${pages.fragments}" }) {
            pages.fragments.any { it is SimpleQualityConfigFragment } && pages.shows(TEST_FAILED)
        }

        pages.fragments.filterIsInstance<SimpleQualityConfigFragment>().single().requireView()
            .findViewById<View>(R.id.simple_quality_next_button).performClick()
        awaitOnMain({ "no stream info; shown: ${pages.fragments}" }) { pages.fragments.any { it is GameBroadcastInfoFragment && it.isResumed } }
    }

    /**
     * The stream info's language picker, open while the set-up is recreated (a configuration change, or the process
     * brought back): a language picked afterwards, in it or in the picker opened again, shows on the stream info.
     */
    @Test
    fun aLanguagePickedAfterTheSetUpIsRecreatedIsNotLost() {
        readyForTheNetworkTest(lastNetworkIp = "127.0.0.1")
        val setUp = openSetUp(STREAM_KEY)
        val pages = { setUp.get().supportFragmentManager.fragments }
        awaitOnMain({ "no stream info; shown: ${pages()}" }) { pages().any { it is GameBroadcastInfoFragment && it.isResumed } }
        setUp.get().findViewById<View>(PickerR.id.language_picker_click_layout).performClick()
        awaitOnMain({ "no picker; shown: ${pages()}" }) { pages().any { it is StreamLanguageSearchDialogFragment && it.isResumed } }

        setUp.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker still shown, or else one opened again.
        if (pages().none { it is StreamLanguageSearchDialogFragment }) setUp.get().findViewById<View>(PickerR.id.language_picker_click_layout).performClick()
        val rows = { pages().filterIsInstance<StreamLanguageSearchDialogFragment>().single().view?.viewsOf<TextView>().orEmpty().filter { it.id == PickerR.id.language } }
        val shown = { setUp.get().findViewById<TextView>(PickerR.id.language_value).text.toString() }
        awaitOnMain({ "no languages listed" }) { rows().isNotEmpty() }
        val row = rows().first { it.text.toString() != shown() }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(row.text.toString(), shown())
    }

    /** On a network other than the one last used, the set-up asks for the quality settings once the network test ends. */
    @Test
    fun onANewNetworkTheSetUpAsksForTheQualitySettings() {
        readyForTheNetworkTest(lastNetworkIp = "10.0.0.1")
        val pages = openSetUp(STREAM_KEY).get().supportFragmentManager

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
        val pages = openSetUp(STREAM_KEY, networkIp = "none").get().supportFragmentManager

        awaitOnMain({ "no advanced quality page; shown: ${pages.fragments}" }) { pages.fragments.any { it is BroadcastQualityConfigFragment } }
        val page = pages.fragments.filterIsInstance<BroadcastQualityConfigFragment>().single().requireView()
        val frameRate = page.findViewById<View>(R.id.quality_config_frame_rate_dropdown).findViewById<Spinner>(R.id.dropdown_spinner)
        frameRate.setSelection((0 until frameRate.count).first { (frameRate.getItemAtPosition(it) as NumberDropDownPicker.NumberViewModel).number == 60 })
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.advanced_quality_next_button).performClick()

        assertEquals(60, prefs.gameBroadcastFrameRate)
        assertEquals(60, (frameRate.selectedItem as NumberDropDownPicker.NumberViewModel).number)
    }

    /**
     * The microphone and overlay granted, the tips seen, the network last used given; the ingest list
     * answers [ingests] (by default it fails after 2 s).
     */
    private fun readyForTheNetworkTest(
        lastNetworkIp: String,
        ingests: MockResponse = MockResponse().setResponseCode(500).setHeadersDelay(2, TimeUnit.SECONDS),
    ) {
        ingest.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = ingests
        }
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

    /**
     * The set-up as the game's link opens it (Go live's type choice with no [gameId]), for a logged-in
     * streamer whose stream key query gets [streamKey]; [streamSettings] turns the updated stream settings on.
     */
    private fun openSetUp(
        streamKey: String,
        networkIp: String = "127.0.0.1",
        gameId: String? = "509658",
        streamSettings: Boolean = false,
    ): ActivityController<BroadcastActivity> {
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
        val experiments = listOfNotNull(Experiment.MOBILE_GAME_BROADCASTING, Experiment.GAMES_BROADCAST_STREAM_SETTINGS.takeIf { streamSettings })
        ExperimentCache.setFetchedMiniExperimentsMap(experiments.associate { it.id to MiniExperimentModel(it.id, version = 1, experimentType = 1) })
        experiments.forEach { ExperimentDebugPreferencesFile(RuntimeEnvironment.getApplication()).overrideGroupForExperiment(it, it.onGroup) }
        val intent = Intent(RuntimeEnvironment.getApplication(), BroadcastActivity::class.java).putExtra("gameId", gameId)
        return Robolectric.buildActivity(BroadcastActivity::class.java, intent).setup()
    }

    /** Whether a page shown says [text]. */
    private fun FragmentManager.shows(text: String) = fragments.any { page -> page.view?.viewsOf<TextView>()?.any { it.text.toString() == text } == true }

    private companion object {
        const val STREAM_KEY = """{"__typename":"StreamKey","value":"live_1234_key"}"""
        const val TEST_FAILED = "The network test failed. Please try again."

        /** An ingest list naming one server, which the (stand-in's) connection test fails. */
        fun anIngestServer() = MockResponse().setBody("""{"ingests":[{"_id":1,"name":"Local","priority":0,"url_template":"rtmp://localhost/app/{stream_key}"}]}""")
    }
}
