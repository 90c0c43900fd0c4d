package tv.twitch.android.feature.theatre

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import java.time.Duration
import java.time.Instant
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowTrace
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.shared.experiments.MiniExperimentFetcher
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.app.core.LandingActivity
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.collections.CollectionItemsListFragment
import tv.twitch.android.feature.theatre.ads.LiveAdsCoordinatorPresenter
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorPresenter
import tv.twitch.android.feature.theatre.live.LiveChannelPresenter
import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.AdPlaybackMode
import tv.twitch.android.models.ads.AdQuartileEvent
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.settings.SettingsActivity
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.ads.debug.AdOverride
import tv.twitch.android.shared.ads.debug.AdOverrideProvider
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.display.DisplayAdInfo
import tv.twitch.android.shared.ads.models.display.DisplayAdType
import tv.twitch.android.shared.ads.pub.TheatreAdsState
import tv.twitch.android.shared.amazon.login.AmazonLoginSdkWrapper
import tv.twitch.android.shared.analytics.SpadeApi
import tv.twitch.android.shared.analytics.decodeEvents
import tv.twitch.android.shared.chat.messageinput.ChatMessageInputBannersPresenter
import tv.twitch.android.shared.chat.pinnedchatmessage.raids.RaidsPresenter
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile
import tv.twitch.android.shared.experiments.SavantSettingsPreferencesFile
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.core.TwitchPlayerListener
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.pip.PictureInPicturePreferences
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.preferences.BackgroundAudioSetting
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment
import tv.twitch.android.shared.ui.elements.bottomsheet.LabeledCheckBox
import tv.twitch.android.testing.LocalPubSub
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.installPlayServices
import tv.twitch.android.testing.allViews
import tv.twitch.android.testing.assertApart
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.scrolledTo
import tv.twitch.android.testing.shownWord
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.tapWord
import tv.twitch.android.testing.startLocalChat
import tv.twitch.android.testing.viewsOf
import tv.twitch.android.testing.onScreen
import tv.twitch.android.shared.chat.emotecard.EmoteCardDialogFragment
import tv.twitch.android.testing.tap
import tv.twitch.android.shared.callouts.R as CalloutsR
import tv.twitch.android.shared.age.gating.R as AgeR
import tv.twitch.android.shared.chat.R as ChatR
import tv.twitch.android.shared.ui.elements.R as UiR
import tv.twitch.android.shared.extensions.R as ExtR
import tv.twitch.android.shared.gueststar.R as GuestR
import tv.twitch.android.shared.community.points.R as PointsR
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile

/**
 * Opening a live channel, a past broadcast or a clip from the main screen, as a notification or a link
 * to it does: the main screen's navigation hands the channel or video to the theatre router, the graph
 * injects the theatre, its presenter fetches the stream or video (GraphQL, and for a stream or a
 * broadcast its playlist from the video server, both a local server here) and the player (the IVS
 * stand-in) plays it, so the player asks for audio focus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class TheatreGraphTest {
    private val server = MockWebServer()
    /** The chat server, started by the tests whose chat joins the channel's room. */
    private val irc = MockWebServer()
    private val operations = mutableListOf<String>()
    /** The operations asked so far; the server's threads add to them as a test reads them. */
    private fun asked() = synchronized(operations) { operations.toList() }

    /** The server's GraphQL answers by operation (a test adds its own), and the variables each operation was last asked with. */
    private val answers = ANSWERS.toMutableMap()
    /** The video server's playlists by path (a test adds its own). */
    private val playlists = PLAYLISTS.toMutableMap()
    private val variables = mutableMapOf<String, JSONObject?>()

    /** While set, the server holds its stream answers until the live theatre shows. */
    private var streamHeld: CountDownLatch? = null

    /** While set, the server holds its answer of the channel's predictions until the test releases it. */
    private var predictionsHeld: CountDownLatch? = null

    /** The ad server's answer to the ad requests (network.url.vaes names it). */
    private var vast = """<VAST version="3.0"/>"""

    /** While set, the server holds its multi-view and squad answers (whether the channel hosts one or is in a squad, the streams a multi-view offers) until the test releases them. */
    private var multiViewHeld: CountDownLatch? = null

    @Before
    fun setUp() {
        // A device ignores an async trace section begun again while running (the Following page's
        // load timers, when a page left over from an earlier test resumes); Robolectric's would throw.
        ShadowTrace.doNotUseSetCrashOnIncorrectUsage(false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                playlists.entries.firstOrNull { request.path.orEmpty().startsWith(it.key) }?.let {
                    return MockResponse().setBody(it.value)
                }
                if (request.path.orEmpty().startsWith("/vaes")) return MockResponse().setBody(vast)
                if (request.path.orEmpty().startsWith("/ad/")) return MockResponse()
                if (request.path == "/ad.mp4") return MockResponse().setBody(Buffer().write(AD_MP4))
                val body = request.body.readUtf8()
                val operation = runCatching { JSONObject(body).optString("operationName") }.getOrDefault("")
                synchronized(operations) { operations += operation; variables[operation] = runCatching { JSONObject(body).optJSONObject("variables") }.getOrNull() }
                // The other channel's stream (a localized stream) is held with the multi-view answers.
                val other = operation == "StreamModelQuery" && "\"43\"" in body
                if (operation == "StreamModelQuery" && !other) streamHeld?.await(20, TimeUnit.SECONDS)
                if (operation == "CommunityPointsPredictionQuery") predictionsHeld?.await(20, TimeUnit.SECONDS)
                if (other || operation.startsWith("ChannelMultiView") || operation == "ChannelSquadMetadataQuery") multiViewHeld?.await(20, TimeUnit.SECONDS)
                val data = (if (other) """{"user":{"stream":$OTHER_STREAM}}""" else answers[operation]) ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json").setBody("""{"data":$data}""")
            }
        }
        // The build's mock GraphQL server (build_mock_server_endpoint) and the video server's setting.
        server.start(8080)
        System.setProperty("mockGqlEnabled", "true")
        System.setProperty("network.url.usher", server.url("/").toString())
        System.setProperty("network.url.vaes", server.url("/vaes").toString())
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
        }
    }

    @After
    fun tearDown() {
        System.clearProperty("mockGqlEnabled")
        System.clearProperty("network.url.usher")
        System.clearProperty("network.url.vaes")
        server.shutdown()
        irc.shutdown()
        System.clearProperty("network.url.chat")
        ExperimentCache.setFetchedMiniExperimentsMap(null)
    }

    /** The main screen's activity, as the last open() started it. */
    private lateinit var controller: ActivityController<MainActivity>

    private fun open(extras: Intent.() -> Unit): MainActivity {
        val intent = Intent(ApplicationContext.instance.context, MainActivity::class.java)
            .putExtra("destinationOrdinal", Destinations.Stream.ordinal)
            .apply(extras)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller.get()
    }

    /**
     * The platform gives a video view its surface texture (the view is then available) when a hardware-drawn
     * window shows it; Robolectric draws none.
     */
    private fun showVideoSurfaces(view: View, shown: MutableSet<View>) {
        if (view is TextureView && view.surfaceTextureListener != null && shown.add(view)) {
            val texture = SurfaceTexture(0)
            view.setSurfaceTexture(texture)
            view.surfaceTextureListener?.onSurfaceTextureAvailable(texture, 1920, 1080)
        }
        if (view is SurfaceView && shown.add(view)) {
            shadowOf(view).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(view.holder) }
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { showVideoSurfaces(view.getChildAt(it), shown) }
    }

    private fun awaitAudioFocus(activity: Activity) {
        val audioManager = shadowOf(activity.getSystemService(AudioManager::class.java))
        val shown = mutableSetOf<View>()
        val until = System.currentTimeMillis() + 20_000
        while (audioManager.lastAudioFocusRequest == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            showVideoSurfaces(activity.window.decorView, shown)
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("playback never started; GraphQL asked: ${asked()}", audioManager.lastAudioFocusRequest)
    }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the live channel from the main screen and waits until it plays: its Live theatre. */
    private fun openLiveChannel(): TheatreModeFragment.Live {
        val activity = open {
            putExtra("channelId", 42)
            putExtra("streamName", "streamer")
            putExtra("forceLaunchPlayer", true)
        }
        streamHeld?.countDown()
        awaitAudioFocus(activity)
        return activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Live>().single()
    }

    /** The theatre's coordinator presenter (the live channel presenter in a Live theatre). */
    private fun coordinatorOf(theatre: TheatreModeFragment): PlayerCoordinatorPresenter =
        TheatreModePresenter::class.java.getDeclaredField("theatreCoordinator")
            .apply { isAccessible = true }.get(theatre.presenter) as PlayerCoordinatorPresenter

    /** A private field's value: the tests reach a theatre's inner presenters through them. */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** The live theatre's ad events, which its display ads presenter observes. */
    @Suppress("UNCHECKED_CAST")
    private fun adEventsOf(channel: LiveChannelPresenter) =
        channel.field("adsCoordinatorPresenter").field("streamDisplayAdsPresenter").field("adEventDispatcher") as EventDispatcher<AdEvent>

    /** Turns the experiments on (beside those already fetched), as fetched and overridden to their "on" groups; each test clears the fetched experiments after. */
    private fun turnOn(vararg experiments: Experiment) {
        ExperimentCache.setFetchedMiniExperimentsMap(ExperimentCache.getFetchedMiniExperimentsMap().orEmpty() + experiments.associate { it.id to MiniExperimentModel(it.id, version = 1, experimentType = 1) })
        experiments.forEach { ExperimentDebugPreferencesFile(ApplicationContext.instance.context).overrideGroupForExperiment(it, it.onGroup) }
    }

    @Test
    fun aLiveChannelOpenedFromTheMainScreenPlaysInTheLiveTheatre() {
        val theatre = openLiveChannel()
        assertTrue(theatre.isResumed)
        // The stream's title shows.
        val texts = shownTexts(theatre.requireView())
        assertTrue("shown: $texts", "A live stream" in texts)
        // The channel's Subscribe button under the stream's info is laid out with its word (the viewer holds a sub).
        val subscribe = { theatre.requireView().findViewById<View?>(R.id.subscribe_button) }
        awaitOnMain({ "the Subscribe button measures ${subscribe()?.width}x${subscribe()?.height}" }) { subscribe()?.run { isShown && width > 0 && height > 0 } == true }
        assertEquals("Subscribed", subscribe()!!.findViewById<TextView?>(R.id.subscribe_text)?.text?.toString())
    }

    @Test
    fun turningThePhoneLaysTheSameLiveTheatreOutInLandscapeAndBack() {
        val theatre = openLiveChannel()
        val activity = controller.get()
        val player = coordinatorOf(theatre)
        val landscapeChat = theatre.requireView().findViewById<ViewGroup>(R.id.landscape_chat_container)
        fun turn(qualifiers: String) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            controller.configurationChange()
            shadowOf(Looper.getMainLooper()).idle()
            // The change reaches the same activity, theatre and player: nothing is made anew.
            assertTrue(activity === controller.get() && theatre.isResumed && player === coordinatorOf(theatre))
        }

        turn("+land")
        assertTrue("the chat is not beside the player", landscapeChat.isShown && landscapeChat.childCount > 0)
        turn("+port")
        assertEquals(0, landscapeChat.childCount)
        assertTrue("shown: ${shownTexts(theatre.requireView())}", "A live stream" in shownTexts(theatre.requireView()))
    }

    @Test
    fun aStreamThatArrivesAfterTheLiveTheatreShowsStillPlays() {
        streamHeld = CountDownLatch(1)
        assertTrue(openLiveChannel().isResumed)
    }

    /**
     * Opens a live channel whose metadata's required age is 18 with the age gate on (from the main screen, or as [openChannel]
     * opens it), and waits for the gate: its birthday field whole on screen, worded, under no other view.
     */
    private fun openAgeGatedLiveChannel(openChannel: () -> MainActivity = {
        open {
            putExtra("channelId", 42)
            putExtra("streamName", "streamer")
            putExtra("forceLaunchPlayer", true)
        }
    }): MainActivity {
        answers["ChannelMetadataQuery"] = ANSWERS.getValue("ChannelMetadataQuery").replace("\"requiredAge\":0", "\"requiredAge\":18")
        turnOn(Experiment.AGE_GATING)
        val activity = openChannel()
        val decor = activity.window.decorView
        val birthday = { decor.findViewById<TextView>(AgeR.id.age_gating_age_text) }
        // The refactored theatre reaches its gate only after its first loading stages, seconds later on a busy machine.
        awaitOnMain(60, { "no age gate: ${shownTexts(decor)}" }) { (birthday()?.parent as View?).sized() != null }
        assertEquals("Date of birth", birthday().sized()?.hint?.toString())
        assertEquals("drawn over the gate", emptyList<View>(), birthday().drawnOver())
        return activity
    }

    /** Enters a birthday [yearsAgo] years ago in the age gate's date picker. */
    private fun enterBirthday(decor: View, yearsAgo: Int) {
        decor.findViewById<TextView>(AgeR.id.age_gating_age_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val day = Calendar.getInstance().apply { add(Calendar.YEAR, -yearsAgo) }
        decor.viewsOf<DatePicker>().single { it.isShown }.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        decor.allViews().single { it.id == UiR.id.done_button && it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * An age-gated channel (its metadata's required age 18, the age gate on): its live theatre shows the age gate whole over the
     * player and plays nothing; a birthday 15 years ago is refused (the gate says so, nothing plays), one 30 years ago plays
     * the stream.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anAgeGatedLiveChannelPlaysOnlyOnceABirthdayOldEnoughIsEntered() {
        val activity = openAgeGatedLiveChannel()
        val decor = activity.window.decorView
        enterBirthday(decor, 15)
        val refusal = "You must be at least 18 years old to watch this content."
        awaitOnMain({ "not refused: ${shownTexts(decor)}" }) { decor.findViewById<TextView>(AgeR.id.age_gating_explanation_text).sized()?.text?.toString() == refusal }
        assertNull("it plays", shadowOf(activity.getSystemService(AudioManager::class.java)).lastAudioFocusRequest)
        enterBirthday(decor, 30)
        awaitAudioFocus(activity)
    }

    /** For a viewer in the holdout group the router does not preload the stream: no playlist is asked for behind the age gate. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aViewerInTheHoldoutGroupGetsNoPreloadedStream() {
        turnOn(Experiment.TTV_HOLDOUT)
        openAgeGatedLiveChannel()
        // Each request the gate's screen has made is taken, waiting a second for one still on its way.
        val behindTheGate = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.take(50).mapNotNull { it.path }.toList()
        assertEquals(emptyList<String>(), behindTheGate.filter { it.startsWith("/api/channel/hls/streamer") })
    }

    @Test
    fun aLiveTheatreMinimizedWithBackExpandsAgainFromTheMiniPlayer() {
        val theatre = openLiveChannel()

        // Back shrinks the player into the mini player; a tap on the mini player brings it back.
        assertTrue(theatre.onBackPressed())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the mini player did not expand", theatre.expandPlayer())
    }

    @Test
    fun touchingALiveStreamsInfoShowsThePlayerControlsAgain() {
        val theatre = openLiveChannel()
        val controls = theatre.requireView().findViewById<View>(R.id.back_button).parent as View
        val streamInfo = theatre.requireView().findViewById<View>(R.id.metadata_thumbnail).parent.parent as View

        // With the player controls hidden, a touch on the stream's info asks the theatre to show them again.
        val coordinator = coordinatorOf(theatre)
        coordinator.getOverlayLayoutController().hideOverlay()
        assertNotEquals(View.VISIBLE, controls.visibility)
        streamInfo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, controls.visibility)
    }

    @Test
    fun tappingALiveStreamsViewerCountListsItsChatters() {
        val live = openLiveChannel()

        // The overlay's viewer count opens the chat's viewer list, which asks for the channel's chatters.
        val viewerCount = live.requireView().findViewById<View>(R.id.stream_stats_text)
        assertTrue(viewerCount.isEnabled)
        viewerCount.performClick()
        val until = System.currentTimeMillis() + 10_000
        while (synchronized(operations) { "Chatters" !in operations } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("GraphQL asked: ${asked()}", synchronized(operations) { "Chatters" in operations })
    }

    /** A viewer count that the channel's playback topic reports (the local pub-sub server) shows on the live overlay. */
    @Test
    fun aViewerCountUpdateOverPubSubShowsOnTheLiveOverlay() {
        val pubsub = LocalPubSub()
        pubsub.start()
        try {
            val viewerCount = openLiveChannel().requireView().findViewById<TextView>(R.id.stream_stats_text)

            pubsub.publish("video-playback-by-id.42", """{"type":"viewcount","server_time":1700000000.0,"viewers":777}""")

            awaitOnMain({ "the live overlay's viewer count is ${viewerCount.text}" }) { viewerCount.text.toString() == "777" }
        } finally {
            pubsub.stop()
        }
    }

    /**
     * A viewer in the private callouts groups gets two callouts on the channel's private callouts topic: the first, whose action
     * is of a type the app does not know, shows with no action button and its dismiss removes it; the second, a resub callout,
     * then shows with its Share, which puts the resub message in the chat's input.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun privateCalloutsOverPubSubShowInTurnAndAResubsSharePutsItsMessageInTheChatInput() {
        val pubsub = LocalPubSub()
        pubsub.start()
        try {
            startLocalChat(irc, "hello from the local server")
            turnOn(Experiment.KMP_CHAT, Experiment.PRIVATE_CALLOUTS, Experiment.PRIVATE_CALLOUTS_DART)
            val decor = openLiveChannel().requireActivity().window.decorView
            // A callout's countdown bar animates for its 30 s: frames run only as awaitOnMain moves the clock.
            ShadowChoreographer.setPaused(true)
            val callout = { id: String, body: String, action: String, content: String -> """{"type":"private-callout","data":{"private_callout":{
                "id":"$id","thumbnail":"","body":"$body","render_style":"default","type":"$id","actions":[{"id":"a-$id","type":"$action",
                "modal_id":"m-$id","body":"","post_action_content":"$content","chat_input_tray_title":"Share your resub","chat_input_tray_body":"","url":null}]}}}""" }
            val shown = { body: String -> decor.viewsOf<TextView>().firstOrNull { it.text.toString() == body }.sized()?.parent as View? }
            val share = { shown("You resubscribed for 14 months!")?.findViewById<TextView>(CalloutsR.id.cta_button).sized() }
            // Once the chat has joined the room (its message shows), the callouts' subscription follows the channel.
            awaitOnMain({ "the chat shows ${shownTexts(decor)}" }) { shownTexts(decor).any { "hello from the local server" in it } }
            pubsub.publish("private-callout.1234.42", callout("c1", "A secret door opened", "teleport", ""))
            pubsub.publish("private-callout.1234.42", callout("resub", "You resubscribed for 14 months!", "modal", "14 months and counting PogChamp"))
            awaitOnMain({ "the first callout does not show: ${shownTexts(decor)}" }) { shown("A secret door opened") != null }
            assertNull(shown("A secret door opened")!!.findViewById<View>(CalloutsR.id.cta_button).sized())
            shown("A secret door opened")!!.findViewById<View>(CalloutsR.id.dismiss_callout_icon).sized()!!.performClick()
            awaitOnMain({ "after the dismiss the callouts show: ${shownTexts(decor)}" }) { shown("A secret door opened") == null && share()?.text?.toString() == "Share" }
            share()!!.performClick()
            val input = decor.findViewById<TextView>(ChatR.id.message_input)
            awaitOnMain({ "the chat's input holds '${input.text}'" }) { input.text.toString() == "14 months and counting PogChamp" }
        } finally {
            pubsub.stop()
        }
    }

    /**
     * A celebration on the channel's celebrations topic (after an event of a type the app does not know, which it ignores) plays
     * its fireworks over the live theatre's player and is gone after its duration; the chat goes on.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aCelebrationOverPubSubPlaysOverTheLiveTheatreAndEnds() {
        val pubsub = LocalPubSub()
        pubsub.start()
        try {
            val say = startLocalChat(irc, "hello from the local server")
            val decor = openLiveChannel().requireActivity().window.decorView
            // The fireworks' frames run only as the test moves the clock.
            ShadowChoreographer.setPaused(true)
            pubsub.publish("celebration-events-v1.42", """{"type":"celebration-finished","data":{}}""")
            pubsub.publish("celebration-events-v1.42", """{"type":"celebration-initiated","data":{"celebration":{"celebration_id":"c1",
                "enabled":true,"event_type":"BITS_CHEER","event_threshold":100,"effect":"FIREWORKS","area":"EVERYWHERE","intensity":65,
                "duration_milliseconds":4000},"benefactor_name":"Fan","event_amount":500,"emotes":[],"primary_color_hex":"9146FF"}}""")
            val overlay = { decor.allViews().firstOrNull { (it.background as? android.graphics.drawable.ColorDrawable)?.color == 0x409146FF } }
            awaitOnMain({ "no celebration over the player" }) { overlay().sized() != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            awaitOnMain({ "the celebration stays" }) { overlay() == null }
            say("", "still here")
            awaitOnMain({ "the chat shows ${shownTexts(decor)}" }) { shownTexts(decor).any { "still here" in it } }
        } finally {
            pubsub.stop()
        }
    }

    @Test
    fun aLiveStreamsChatLooksUpTheChannelsDrops() {
        openLiveChannel()

        // With the stream in, the chat binds its widgets: the drops one asks for the channel's drops.
        val until = System.currentTimeMillis() + 10_000
        while (synchronized(operations) { "ChannelAvailableDropsQuery" !in operations } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("GraphQL asked: ${asked()}", synchronized(operations) { "ChannelAvailableDropsQuery" in operations })
    }

    /**
     * A viewer who has watched 30 of a drop's 120 minutes opens the live channel: its chat's drops details say the 25
     * percent already made.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aLiveChatsDropsDetailsSayTheProgressWatched() {
        answers["CurrentDropSessionQuery"] = """{"user":{"dropCurrentSession":null}}"""
        answers["ViewerDropsCampaignsQuery"] = """{"user":{"id":"42","channel":{"viewerDropCampaigns":[{"__typename":"DropCampaign",
            "id":"camp-1","name":"Camp","game":{"id":"g1","name":"Game","boxArtURL":null},"owner":{"name":"Maker"},"imageURL":"",
            "accountLinkURL":null,"detailsURL":null,"startAt":"2020-01-01T00:00:00Z","endAt":"2099-01-01T00:00:00Z","status":"ACTIVE",
            "self":{"isAccountConnected":true},"timeBasedDrops":[{"__typename":"TimeBasedDrop","id":"d1","name":"Drop",
            "requiredMinutesWatched":120,"startAt":"2020-01-01T00:00:00Z","endAt":"2099-01-01T00:00:00Z","preconditionDrops":null,
            "benefitEdges":[{"__typename":"DropBenefitEdge","benefit":{"id":"b1","game":{"name":"Game"},"imageAssetURL":"","name":"Hat",
            "entitlementLimit":1},"entitlementLimit":1}],"self":{"currentMinutesWatched":30,"hasPreconditionsMet":true,"isClaimed":false,
            "dropInstanceID":null}}]}]}}}"""
        startLocalChat(irc, "hello")
        val theatre = openLiveChannel()
        // The chat's drops details (the view its banner expands to) as the live chat binds them.
        val details = coordinatorOf(theatre).field("liveChatPresenter").field("baseDropsPresenter").field("expandedViewDelegate")
        val body = { (details.field("bodyText") as TextView).text.toString() }
        awaitOnMain({ "the details say \"${body()}\"" }) { body().endsWith("You have made 25% progress.") }
    }

    /**
     * A viewer with channel points in the live channel opens its chat's points drawer, which lists the server's rewards: a
     * tapped reward asks for confirmation, the confirmed one is redeemed with its id and cost, and the drawer is back after it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aRewardTappedInTheLiveTheatresChatIsRedeemedOnceConfirmed() {
        CommunityPointsPreferencesFile(ApplicationContext.instance.context).enabledRewards = "rewards"
        val image = """{"__typename":"CommunityPointsImage","url":"","url2x":"","url4x":""}"""
        val reward = { id: String, title: String, cost: Int -> """{"id":"$id","title":"$title","image":null,"backgroundColor":"#00C7AC",
            "cost":$cost,"isEnabled":true,"isInStock":true,"isPaused":false,"isSubOnly":false,"isUserInputRequired":false,"prompt":null,"defaultImage":$image}""" }
        answers += mapOf(
            "CommunityPointsSettingsQuery" to """{"user":{"channel":{"self":{"communityPoints":{"balance":1000,"availableClaim":null,
                "activeMultipliers":null,"limitedEarnings":null,"canRedeemRewardsForFree":false}},"communityPointsSettings":{"isEnabled":true,
                "isAvailable":true,"defaultImage":$image,"emoteVariants":null}}}}""",
            "CommunityPointsCustomRewardsQuery" to """{"user":{"channel":{"communityPointsSettings":{"customRewards":[
                ${reward("r1", "Hydrate!", 300)},${reward("r2", "Sing a song", 900)}]}}}}""",
            "RedeemCommunityPointsCustomReward" to """{"redeemCommunityPointsCustomReward":{"error":null}}""",
            "CommunityPointsPredictionQuery" to """{"user":null}""",
            "CommunityGoalQuery" to """{"user":null}""",
            "UserEmotes" to """{"currentUser":null}""",
            "SubscriptionProductsQuery" to """{"user":null}""",
        )
        // The chat joins the channel's room on the chat server, which answers with the viewer's state and the room's modes (none on).
        startLocalChat(irc, "hello")
        val theatre = openLiveChannel()
        val decor = theatre.requireActivity().window.decorView
        val button = { decor.findViewById<View>(ChatR.id.community_points_button_layout) }
        awaitOnMain({ "the chat's channel points button is not shown" }) { button()?.isShown == true }
        button().performClick()

        val row = { title: String -> decor.allViews().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == title }?.parent as View? }
        awaitOnMain({ "the drawer lists no rewards: ${shownTexts(decor)}" }) { row("Hydrate!") != null && row("Sing a song") != null }
        val confirm = { decor.findViewById<View>(ChatR.id.confirm_button_container) }
        row("Hydrate!")!!.findViewById<View>(ChatR.id.reward_container).performClick()
        awaitOnMain({ "the reward asks for no confirmation" }) { confirm()?.isShown == true && confirm().width > 0 && confirm().height > 0 }
        confirm().performClick()

        awaitOnMain({ "no redemption sent; GraphQL asked: ${asked()}" }) { "RedeemCommunityPointsCustomReward" in asked() }
        val redemption = synchronized(operations) { variables["RedeemCommunityPointsCustomReward"].toString() }
        assertTrue(redemption, redemption.contains("\"rewardID\":\"r1\"") && redemption.contains("\"cost\":300"))
        awaitOnMain({ "the drawer is not back after the redemption" }) { row("Hydrate!") != null && confirm()?.isShown != true }
    }

    /**
     * A viewer with channel points opens the live channel while it runs a prediction: its banner shows in the chat's highlights
     * and the chat's messages and input keep their room beside it; the banner's tap shows the prediction's outcomes, and the left
     * one's predict button places the prediction with the event, the outcome and the points.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aRunningPredictionsBannerLeavesTheLiveChatItsRoomAndItsOutcomeIsPredicted() {
        CommunityPointsPreferencesFile(ApplicationContext.instance.context).enabledRewards = "rewards"
        val outcome = { id: String, color: String, title: String, points: Int -> """{"__typename":"PredictionOutcome","id":"$id","color":"$color",
            "title":"$title","totalPoints":$points,"totalUsers":2,"topPredictors":[],"badge":null}""" }
        answers += mapOf(
            "CommunityPointsSettingsQuery" to """{"user":{"channel":{"self":{"communityPoints":{"balance":1000,"availableClaim":null,
                "activeMultipliers":null,"limitedEarnings":null,"canRedeemRewardsForFree":false}},"communityPointsSettings":{"isEnabled":true,
                "isAvailable":true,"defaultImage":{"__typename":"CommunityPointsImage","url":"","url2x":"","url4x":""},"emoteVariants":null}}}}""",
            "CommunityPointsPredictionQuery" to """{"user":{"channel":{"activePredictionEvents":[{"__typename":"PredictionEvent","id":"e1",
                "channel":{"id":"42"},"createdAt":"${Instant.ofEpochSecond(Instant.now().epochSecond)}","createdBy":null,"endedAt":null,"outcomes":[${outcome("o1", "BLUE", "White wins", 5000)},
                ${outcome("o2", "PINK", "Black wins", 3000)}],"predictionWindowSeconds":600,"status":"ACTIVE","title":"Who wins this game?",
                "winningOutcome":null}],"lockedPredictionEvents":null,"resolvedPredictionEvents":null}}}""",
            "GetUserPredictionsForChannelQuery" to """{"user":{"channel":{"self":{"recentPredictions":[]}}}}""",
            "PredictionEventRegionRestrictionQuery" to """{"predictionEvent":null}""",
            "UserPredictionSettingsQuery" to """{"user":{"predictionsSettings":{"hasAcceptedTOS":true}}}""",
            "MakeCommunityPointsPredictionMutation" to """{"makePrediction":{"error":null,"prediction":null}}""",
            "CommunityGoalQuery" to """{"user":null}""",
            "UserEmotes" to """{"currentUser":null}""",
        )
        // Another viewer's message reaches the channel's chat (the chat library on a local IRC server).
        startLocalChat(irc, "hello from the local server")
        predictionsHeld = CountDownLatch(1)
        val decor = openLiveChannel().requireActivity().window.decorView
        // The banner animates without end: once the live theatre plays, frames run only as awaitOnMain moves the clock.
        ShadowChoreographer.setPaused(true)
        predictionsHeld?.countDown()
        val banner = { decor.findViewById<View?>(PointsR.id.prediction_highlight_container).sized() }
        awaitOnMain({ "the prediction's banner does not show: ${shownTexts(decor)}" }) { banner() != null && "Who wins this game?" in shownTexts(decor) }
        val row = { decor.findViewById<View?>(ChatR.id.chat_message_recycler_view)?.viewsOf<TextView>()?.firstOrNull { "hello from the local server" in it.text } }
        awaitOnMain({ "beside the banner the chat's message is ${row()?.onScreen()} and its input ${decor.findViewById<View?>(ChatR.id.message_input)?.onScreen()} on screen" }) {
            row().sized() != null && decor.findViewById<View?>(ChatR.id.message_input).sized() != null
        }
        banner()!!.performClick()
        // The chat's overlay shows the prediction: both outcomes' titles, percentages and predict buttons, with a size and a word.
        val worded = { id: Int -> (decor.findViewById<View?>(id).sized() as? TextView)?.takeIf { it.text.isNotBlank() } }
        val outcomes = listOf(PointsR.id.left_outcome_title, PointsR.id.left_outcome_percentage, PointsR.id.outcome_left_spend,
            PointsR.id.right_outcome_title, PointsR.id.right_outcome_percentage, PointsR.id.outcome_right_spend)
        awaitOnMain({ "the prediction's outcomes show ${outcomes.map { decor.findViewById<TextView?>(it)?.run { "'$text' ${width}x$height, on screen ${onScreen()}" } }}" }) {
            outcomes.all { worded(it) != null }
        }
        assertEquals("White wins", worded(PointsR.id.left_outcome_title)!!.text.toString())
        worded(PointsR.id.outcome_left_spend)!!.performClick()
        awaitOnMain({ "no prediction sent; GraphQL asked: ${asked()}" }) { "MakeCommunityPointsPredictionMutation" in asked() }
        val prediction = synchronized(operations) { variables["MakeCommunityPointsPredictionMutation"].toString() }
        assertTrue(prediction, listOf("\"eventID\":\"e1\"", "\"outcomeID\":\"o1\"", "\"points\":10").all { it in prediction })
    }

    @Test
    fun withBackgroundAudioALiveChannelKeepsPlayingWhenTheAppIsLeft() {
        // Seamless background audio (its experiment on) and the setting "always".
        turnOn(Experiment.IMPROVED_BACKGROUND_AUDIO)
        AppSettingsManager(ApplicationContext.instance.context).setBackgroundAudioSetting(BackgroundAudioSetting.Always)
        try {
            val activity = openLiveChannel().requireActivity()

            // Leaving the app hands the playing player to background audio: it plays on and keeps the audio focus.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(activity.getSystemService(AudioManager::class.java)).lastAbandonedAudioFocusListener)
        } finally {
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }

    @Test
    fun anotherAppDuckingTheAudioDucksTheLiveTheatresAudioAdPlayer() {
        val theatre = openLiveChannel()
        val audioAds = coordinatorOf(theatre).field("adsCoordinatorPresenter").field("audioAdsForegroundPresenter")
            .field("audioAdsPresenter").field("audioAdsPlayerPresenter")

        // Another app takes the audio focus and lets the stream play on quieter: the theatre's audio ad player ducks too.
        val focus = shadowOf(theatre.requireActivity().getSystemService(AudioManager::class.java)).lastAudioFocusRequest
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        shadowOf(Looper.getMainLooper()).idle()
        val adPlayer = (audioAds.field("twitchPlayer\$delegate") as Lazy<*>).value as TwitchPlayer
        assertEquals(0.2f, adPlayer.audioLevel)
    }

    @Test
    fun aPastBroadcastOpenedFromTheMainScreenPlaysInTheVodTheatre() {
        val activity = open { putExtra("vodId", "123456") }
        awaitAudioFocus(activity)

        val theatre = activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Vod>().single()
        assertTrue(theatre.isResumed)
        // The playlist was asked for with the token the access token query gave.
        val playlistRequest = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }
            .first { it.path.orEmpty().startsWith("/vod/") }
        assertEquals("sig-of-123456", playlistRequest.requestUrl?.queryParameter("sig"))
    }

    /** Waits (running the main looper) until the ad decision query is asked. */
    private fun awaitAdDecisionQuery() {
        val until = System.currentTimeMillis() + 10_000
        while (synchronized(operations) { "GrandDads" !in operations } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("GraphQL asked: ${asked()}", synchronized(operations) { "GrandDads" in operations })
    }

    @Test
    fun aPastBroadcastAsksWhetherToPlayItsPreroll() {
        val activity = open { putExtra("vodId", "123456") }
        awaitAudioFocus(activity)

        // Once the playlist and the channel's ad settings are in, the preroll goes to the ad manager, whose
        // eligibility check asks the ad decision query.
        awaitAdDecisionQuery()
    }

    @Test
    fun withClientAdAllocatorsAPastBroadcastAsksWhetherToPlayItsPreroll() {
        // The client ad allocators' experiment on: they, not the player, ask for the preroll.
        turnOn(Experiment.ADS_CLIENT_AD_ALLOCATOR)
        try {
            awaitAudioFocus(open { putExtra("vodId", "123456") })

            // The theatre hands the video and its channel to the allocators; with the playlist in, the preroll
            // request goes to the ad manager, whose eligibility check asks the ad decision query.
            awaitAdDecisionQuery()
        } finally {
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }

    @Test
    fun withClientAdAllocatorsAPastBroadcastWithInsertedMidrollsAsksForAMidrollAsItPlays() {
        turnOn(Experiment.ADS_CLIENT_AD_ALLOCATOR)
        // The channel inserts midrolls into its past broadcasts (every 0 minutes); the ad decision queries' roll types.
        val rollTypes = mutableListOf<String>()
        val answers = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = runCatching { JSONObject(request.body.clone().readUtf8()) }.getOrNull()
                when (body?.optString("operationName")) {
                    "GrandDads" -> synchronized(rollTypes) { rollTypes += body.getJSONObject("variables").getJSONObject("context").getString("rollType") }
                    "ChannelMetadataQuery" -> return MockResponse().setHeader("Content-Type", "application/json")
                        .setBody("{\"data\":${ANSWERS.getValue("ChannelMetadataQuery").replace("\"none\"", "\"inserted\"")}}")
                }
                return answers.dispatch(request)
            }
        }
        try {
            awaitAudioFocus(open { putExtra("vodId", "123456") })

            // While the video plays, the midroll allocator counts the playing time and asks for an inserted midroll.
            val until = System.currentTimeMillis() + 10_000
            while (synchronized(rollTypes) { "MIDROLL" !in rollTypes } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue("ad decision queries' roll types: $rollTypes", synchronized(rollTypes) { "MIDROLL" in rollTypes })
        } finally {
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }

    @Test
    fun aPastBroadcastsClipButtonAsksTheServerToClipIt() {
        val activity = open { putExtra("vodId", "123456") }
        awaitAudioFocus(activity)

        // Logged in, the past broadcast's overlay offers the clip button; its tap asks for a clip of the video.
        val theatre = activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Vod>().single()
        val clipButton = theatre.requireView().findViewById<View>(R.id.create_clip_button)
        assertEquals(View.VISIBLE, clipButton.visibility)
        clipButton.performClick()
        val until = System.currentTimeMillis() + 10_000
        while (synchronized(operations) { "CreateClipMutation" !in operations } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("GraphQL asked: ${asked()}", synchronized(operations) { "CreateClipMutation" in operations })
    }

    @Test
    fun aClipOpenedFromTheMainScreenPlaysInTheClipTheatre() {
        val activity = open { putExtra("clipId", "AClipSlug") }
        awaitAudioFocus(activity)

        val theatre = activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Clip>().single()
        assertTrue(theatre.isResumed)
    }

    @Test
    fun aClipOpenedFromTheMainScreenCoversTheMainScreensBanner() {
        val activity = open { putExtra("clipId", "AClipSlug") }
        awaitAudioFocus(activity)

        // The viewer's email is not verified: the main screen's banner says so until the full player covers the screen.
        val banner = activity.getString(tv.twitch.android.feature.viewer.main.R.string.persistent_banner_verify_email)
        assertFalse(banner in shownTexts(activity.window.decorView))
    }

    @Test
    fun aLiveStreamAsksWhetherToPlayItsPreroll() {
        openLiveChannel()

        // Once the playlist and the channel's ad settings are in, the preroll goes to the ad manager; with the
        // player's ad frame attached, its eligibility check asks the ad decision query.
        awaitAdDecisionQuery()
    }

    @Test
    fun aSureStreamAdThePlayerStartsReachesTheLiveTheatresAdEvents() {
        val theatre = openLiveChannel()
        val channel = coordinatorOf(theatre) as LiveChannelPresenter
        val adEvents = adEventsOf(channel)
        val seen = mutableListOf<AdEvent>()
        adEvents.eventObserver().subscribe { seen += it }

        // The player reports a stitched ad and its start quartile; the SureStream dispatcher turns them into the ad's start.
        val player = channel.playerPresenter.field("singleStreamPlayerPresenter") as TwitchPlayerListener
        val metadata = SureStreamAdMetadata("ad-1", 30f, 0, 1, AdBreakPosition.Midroll, null, null, null, null, null, null, null)
        player.onPlayerEvent(PlayerEvent.Ads.OnSurestreamAdStarted(metadata))
        shadowOf(Looper.getMainLooper()).idle()
        player.onPlayerEvent(PlayerEvent.Ads.OnSurestreamAdQuartile(AdQuartileEvent(CompletionRate.Start)))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue("ad events: $seen", seen.any { it is AdEvent.SureStream.AdPlaybackStarted && it.sureStreamAdMetadata == metadata })
    }

    @Test
    fun thePictureInPicturePauseActionPausesTheLiveStream() {
        shadowOf(ApplicationContext.instance.context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val theatre = openLiveChannel()
        val activity = theatre.requireActivity()
        // Where the device offers it, popping the player out enters the system's picture in picture.
        theatre.popOutPlayer()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isInPictureInPictureMode)

        // The picture-in-picture window's pause action sends this broadcast to the app.
        activity.sendBroadcast(Intent("tv.twitch.android.pip.MEDIA_CONTROL").setPackage(activity.packageName).putExtra("control", "pause"))
        shadowOf(Looper.getMainLooper()).idle()
        val player = (coordinatorOf(theatre) as LiveChannelPresenter).playerPresenter
        assertEquals(PlayerPresenterState.Paused, player.stateObserver().blockingFirst())
    }

    @Test
    fun withAutoPopOutLeavingTheAppPopsTheLiveStreamOutIntoPictureInPicture() {
        val context = ApplicationContext.instance.context
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        // The setting "Pop out player when leaving the app" is on.
        PictureInPicturePreferences(context).autoPopoutEnabled = true
        val activity = openLiveChannel().requireActivity()

        // Home: the system tells the activity that the user leaves it.
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isInPictureInPictureMode)
    }

    @Test
    fun theLiveOverlayShowsTheStreamsViewersAndTheMultiViewsOverlaysNameTheirStreams() {
        val live = openLiveChannel()
        coordinatorOf(live).getOverlayLayoutController().showOverlay()
        shadowOf(Looper.getMainLooper()).idle()
        // The overlay shows how long the stream has been live and its viewers, as the server counts them.
        val viewers = live.requireView().findViewById<TextView>(R.id.stream_stats_text)
        assertTrue(viewers.isShown)
        assertEquals("7", viewers.text.toString())
        assertTrue(live.requireView().findViewById<View>(R.id.stream_uptime_label).isShown)

        // In the multi-view each player's overlay names its stream: the opened channel, the other by its place in the multi-view.
        val multiView = openMultiView(live)
        val first = multiView.requireView().findViewById<View>(R.id.container_1)
        val second = multiView.requireView().findViewById<View>(R.id.container_2)
        awaitOnMain { second.visibility == View.VISIBLE }
        multiView.multiStreamPresenter.liveChannelPresenter.getOverlayLayoutController().showOverlay()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("shown: ${shownTexts(first)}, ${shownTexts(second)}", "Streamer" in shownTexts(first) && "View 2" in shownTexts(second))
    }

    /** The theatre's share button shows; it opens the share sheet, whose Share row hands a text with [link] to the system's chooser. */
    private fun assertTheShareButtonShares(theatre: TheatreModeFragment, link: String) {
        val activity = theatre.requireActivity()
        val share = theatre.requireView().findViewById<View>(R.id.share_button)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.share_to_row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        assertNotNull("no share chooser opened", chooser)
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(text, link in text)
    }

    @Test
    fun theShareButtonsOfAPastBroadcastAndOfALiveStreamShareTheirLinks() {
        val activity = open { putExtra("vodId", "123456") }
        awaitAudioFocus(activity)
        assertTheShareButtonShares(activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Vod>().single(), "twitch.tv/streamer/v/")

        // The audio focus is still the past broadcast's: the live stream is in once its playlist is asked for.
        val live = openLiveChannel()
        assertTrue("the live stream did not load", playlistAsked())
        assertTheShareButtonShares(live, "twitch.tv/streamer")
    }

    @Test
    fun theLiveStreamsQualityMenuOffersThePlaylistsQualitiesAndAPickedOneReachesThePlayer() {
        val theatre = openLiveChannel()
        val activity = theatre.requireActivity()

        // The overlay's settings button opens the player settings: their quality rows are the qualities the player reports.
        theatre.requireView().findViewById<View>(R.id.settings_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val qualities = activity.findViewById<ViewGroup>(R.id.quality_options)
        val rows = (0 until qualities.childCount).map { qualities.getChildAt(it) as LabeledCheckBox }
        assertTrue("rows: ${rows.map { it.text }}", rows.any { it.text.toString() == "720p" })

        // 720p, picked and applied, is set on the player.
        rows.first { it.text.toString() == "720p" }.performClick()
        activity.findViewById<View>(R.id.confirm_changes_button).performClick()
        val player = (coordinatorOf(theatre) as LiveChannelPresenter).playerPresenter.field("singleStreamPlayerPresenter") as SingleStreamPlayerPresenter
        awaitOnMain({ "the player plays ${player.twitchPlayer.quality?.name}" }) { player.twitchPlayer.quality?.name == "720p" }
    }

    @Test
    fun aCollectionsWebLinkOpensItsListOfVideos() {
        // The link opens the launcher, which hands it to the main screen.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitch.tv/collections/c1"))
        val landing = Robolectric.buildActivity(LandingActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()

        // The main screen shows the collection's list, which asks for the collection's videos.
        awaitOnMain({ "GraphQL asked: ${asked()}" }) { "CollectionItemsQuery" in asked() }
        val list = main.supportFragmentManager.fragments.filterIsInstance<CollectionItemsListFragment>().single()
        assertEquals("c1", list.mCollectionModel.id)
    }

    @Test
    fun anAdEventOfALiveTheatreReachesItsAdState() {
        val theatre = openLiveChannel()
        val coordinator = coordinatorOf(theatre)
        val ads = coordinator.field("adsCoordinatorPresenter") as LiveAdsCoordinatorPresenter
        @Suppress("UNCHECKED_CAST")
        val dispatcher = ads.field("videoAdManager").field("adEventDispatcher") as EventDispatcher<AdEvent>

        val states = mutableListOf<TheatreAdsState>()
        ads.theatreAdsStateProvider.getDetailedAdState().subscribe { states += it }

        // An ad event that the theatre's video ad manager dispatches changes the theatre's ad state.
        dispatcher.pushEvent(AdEvent.DisplayAd.Start(DisplayAdInfo(160, 600, null, DisplayAdType.LeftThird, 10, "")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TheatreAdsState.DisplayAdActive, states.lastOrNull())
    }


    @Test
    @Config(qualifiers = "land")
    fun aRaidStartingInChatShowsTheHiddenLandscapeChat() {
        val context = ApplicationContext.instance.context
        TheatreLayoutPreferences(context, SharedPrefsUtil.getVideoQualityPrefs(context)).setChatVisible(false)
        val theatre = openLiveChannel()
        val landscapeChat = theatre.requireActivity().findViewById<View>(R.id.landscape_chat_container)
        assertNotEquals(View.VISIBLE, landscapeChat.visibility)

        // The chat's raid starting asks the theatre to show the landscape chat.
        val raids = coordinatorOf(theatre).field("liveChatPresenter").field("raidsListener") as RaidsPresenter.RaidsListener
        raids.onRaidStarted()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, landscapeChat.visibility)
    }

    /** The live chat's raids, moved from the channel to another one, listen for the other channel's raids. */
    @Test
    fun theLiveChatsRaidsMovedToAnotherChannelListenForItsRaids() {
        val raids = coordinatorOf(openLiveChannel()).field("liveChatPresenter").field("chatViewPresenter").field("raidsPresenter") as RaidsPresenter

        // As when the chat's broadcaster changes: the raids leave the channel, then listen on the next one.
        raids.onDisconnectCompleted { raids.setModelAndListenForRaidEvents(ChannelModel(id = 43, name = "other", displayName = "Other")) }

        assertFalse((raids.field("raidPubSubDisposable\$delegate").field("disposable") as Disposable).isDisposed)
    }

    /** The live chat's raids, told to disconnect while inactive, listen for the channel's raids again once active. */
    @Test
    fun theLiveChatsRaidsDisconnectedWhileInactiveListenAgainOnceActive() {
        val raids = coordinatorOf(openLiveChannel()).field("liveChatPresenter").field("chatViewPresenter").field("raidsPresenter") as RaidsPresenter
        raids.disconnectOnInactive = true

        raids.onInactive()
        raids.onActive()

        assertFalse((raids.field("raidPubSubDisposable\$delegate").field("disposable") as Disposable).isDisposed)
    }

    @Test
    fun anAdStartingInTheLiveStreamNamesItsBroadcaster() {
        val theatre = openLiveChannel()
        val channel = coordinatorOf(theatre) as LiveChannelPresenter

        // The player reports a stitched midroll starting on the theatre's ad events.
        val adEvents = adEventsOf(channel)
        val player = channel.playerPresenter as IAdPlayerPresenter
        val snapshot = player.createAdTrackingSnapshot(null, ClientAdRequestMetadata.create(AdBreakPosition.Midroll, 30, null), false, null, null)
        val metadata = SureStreamAdMetadata("ad-1", 30f, 0, 1, AdBreakPosition.Midroll, null, null, null, null, null, null, null)
        adEvents.pushEvent(AdEvent.SureStream.AdPlaybackStarted(metadata, snapshot))
        shadowOf(Looper.getMainLooper()).idle()

        val adMetadata = theatre.requireActivity().findViewById<TextView?>(R.id.ad_metadata_channel_name)?.text?.toString()
        assertTrue("ad overlay shows: $adMetadata", adMetadata.orEmpty().contains("Streamer"))
    }

    /**
     * With multiplayer ads on, an ad poll created on the channel's pub-sub topic waits for the stitched multiplayer ad that the
     * media playlist's DATERANGE tags announce (its start, its start quartile, then the live source back): after it the poll
     * shows whole with its 5 votes below its choices. A tap on "Go" sends the vote with its choice, and the poll's later update
     * shows its 7 votes.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anAdPollShowsAfterTheStitchedAdAndATappedChoiceIsVotedAndItsUpdateShows() {
        playlists["/hls/streamer/chunked/index-live.m3u8"] = AD_POLL_MEDIA_PLAYLIST
        val pubsub = LocalPubSub()
        pubsub.start()
        try {
            turnOn(Experiment.MULTIPLAYER_ADS)
            val activity = openLiveChannel().requireActivity()
            pubsub.publish("channel-ad-poll-update-events.42", adPoll("AD_POLL_CREATE", 3, 2, 0))
            // The stitched ad plays under its overlay; the live source comes back 20 s into it.
            awaitOnMain({ "no ad overlay: ${shownTexts(activity.window.decorView)}" }) { activity.findViewById<View?>(R.id.ad_metadata_channel_name).sized() != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            val votes = { activity.findViewById<TextView?>(R.id.mads_progress_votes_count).sized()?.text?.toString() }
            awaitOnMain({ "the poll shows ${shownTexts(activity.window.decorView)}, its votes ${votes()}" }) {
                activity.shownWord("Which board game next?") != null && activity.shownWord("Every vote unlocks 10 Bits for the streamer") != null && votes() == "5"
            }
            activity.tapWord("Go")
            awaitOnMain({ "GraphQL asked: ${asked()}" }) { "VoteInAdPoll" in asked() }
            assertEquals("go", synchronized(operations) { variables["VoteInAdPoll"] }?.getJSONObject("input")?.getString("choiceID"))
            pubsub.publish("channel-ad-poll-update-events.42", adPoll("AD_POLL_UPDATE", 3, 3, 1))
            awaitOnMain({ "the poll counts ${votes()} votes" }) { votes() == "7" }
        } finally {
            pubsub.stop()
        }
    }

    /**
     * Opens the live channel with the ad decision letting its preroll play (GrandDads declines nothing, its final
     * experiment on) and waits until the ad overlay shows over the paused stream. The ad plays on a surface view,
     * which gets its surface as a shown window gives it (ShownSurfaceView).
     */
    private fun openLiveChannelUntilItsPrerollShows(): TheatreModeFragment.Live {
        turnOn(Experiment.GRANDDADS_FINAL)
        try {
            val theatre = openLiveChannel()
            val window = theatre.requireActivity().window.decorView
            val shown = mutableSetOf<View>()
            val until = System.currentTimeMillis() + 10_000
            while ("Watching this ad supports Streamer" !in shownTexts(window) && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                showVideoSurfaces(window, shown)
                Thread.sleep(20)
            }
            assertTrue("shown: ${shownTexts(window)}", "Watching this ad supports Streamer" in shownTexts(window))
            assertEquals(PlayerPresenterState.Paused, (coordinatorOf(theatre) as LiveChannelPresenter).playerPresenter.stateObserver().blockingFirst())
            return theatre
        } finally {
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }

    @Test
    @Config(shadows = [ShownSurfaceView::class])
    fun theAdServersPrerollPodPlaysOverTheLiveStreamToItsEndAndIsTracked() {
        vast = AD_VAST
        val theatre = openLiveChannelUntilItsPrerollShows()
        val live = (coordinatorOf(theatre) as LiveChannelPresenter).playerPresenter

        // Each ad plays its media file (5 s by its header) to the end as the looper's clock keeps pace with the real
        // one, by which the ad counts its quartiles: its events are sent to the addresses its answer gives, then the
        // overlay goes and the live stream plays.
        val events = listOf("impression", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete")
        val expected = (1..2).flatMap { ad -> events.map { "/ad/$ad/$it" } }
        val sent = mutableListOf<String>()
        val until = System.currentTimeMillis() + 30_000
        while (!(sent.containsAll(expected) && live.stateObserver().blockingFirst() == PlayerPresenterState.Playing) && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.forEach { sent += it.path.orEmpty() }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("sent: $sent", sent.containsAll(expected))
        assertFalse("Watching this ad supports Streamer" in shownTexts(theatre.requireActivity().window.decorView))
        assertEquals(PlayerPresenterState.Playing, live.stateObserver().blockingFirst())
    }

    @Test
    fun anEmptyAdServerAnswerGoesStraightOnToTheLiveStream() {
        turnOn(Experiment.GRANDDADS_FINAL)
        try {
            val theatre = openLiveChannel()
            // The preroll is asked of the ad server, whose answer (vast) holds no ad.
            var asked = false
            val until = System.currentTimeMillis() + 10_000
            while (!asked && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                asked = server.takeRequest(20, TimeUnit.MILLISECONDS)?.path?.startsWith("/vaes") == true
            }
            assertTrue("the ad server was not asked", asked)
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            val shown = shownTexts(theatre.requireActivity().window.decorView)
            assertFalse("shown: $shown", "Watching this ad supports Streamer" in shown)
            assertEquals(PlayerPresenterState.Playing, (coordinatorOf(theatre) as LiveChannelPresenter).playerPresenter.stateObserver().blockingFirst())
        } finally {
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }

    @Test
    @Config(shadows = [ShownSurfaceView::class])
    fun withTheDebugTestAdOverrideTheLiveStreamsPrerollIsTheBundledAd() {
        val context = ApplicationContext.instance.context
        AdOverrideProvider(SharedPrefsUtil.getDebugPrefs(context), context).saveAdOverride(AdOverride.UiTestAd)
        openLiveChannelUntilItsPrerollShows()
    }

    /**
     * With picture-by-picture ads on, the channel's midroll request (on its ads topic) readies the picture-by-picture player;
     * the ad's start, which the stream's media playlist carries (its DATERANGE tag, reported by the player as playback reaches
     * it), asks the ad server, whose ads play beside the shrunk stream to their end and are tracked; then the stream plays on.
     * The ad decision lets ads play (GrandDads declines nothing, its final experiment on); the preroll's answer holds no ad.
     */
    @Test
    @Config(shadows = [ShownSurfaceView::class])
    fun withPictureByPictureAdsTheAdTheStreamAnnouncesPlaysBesideItAndTheStreamComesBack() {
        playlists["/hls/streamer/chunked/index-live.m3u8"] = MEDIA_PLAYLIST.format(
            "twitch-client-ad\",DURATION=30,X-TV-TWITCH-AD-COMMERCIAL-ID=\"comm-77")
        turnOn(Experiment.ADS_PBYP, Experiment.GRANDDADS_FINAL)
        val pubsub = LocalPubSub().apply { start() }
        try {
            val theatre = openLiveChannel()
            val live = (coordinatorOf(theatre) as LiveChannelPresenter).playerPresenter
            pubsub.publish("ads.42", """{"type":"midroll_request","data":{"warmup_time":2,"jitter_length":0,"jitter_buckets":1,"commercial_id":"comm-77"}}""")
            val window = theatre.requireActivity().window.decorView
            val expected = listOf("/ad/1/impression", "/ad/1/complete", "/ad/2/complete")
            val sent = mutableListOf<String>()
            val shown = mutableSetOf<View>()
            var beside = false
            val until = System.currentTimeMillis() + 60_000
            while (!(sent.containsAll(expected) && live.stateObserver().blockingFirst() == PlayerPresenterState.Playing) && System.currentTimeMillis() < until) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                showVideoSurfaces(window, shown)
                beside = beside || window.findViewById<View?>(R.id.ads_pbyp_portrait_container).sized() != null
                generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.forEach { sent += it.path.orEmpty() }
                if (sent.any { it.startsWith("/vaes") }) vast = AD_VAST
            }
            assertTrue("sent: $sent", sent.containsAll(expected))
            assertTrue("the stream did not show beside the ad", beside)
            assertEquals(PlayerPresenterState.Playing, live.stateObserver().blockingFirst())
        } finally {
            pubsub.stop()
        }
    }

    /** The theatre router, as the live theatre's metadata holds it. */
    private fun routerOf(channel: LiveChannelPresenter) =
        channel.getMetadataCoordinatorPresenter().field("stickyMetadataPresenter").field("theatreRouter") as TheatreRouter

    /** Opens the live channel (or takes [live]), then (as the multi-view banner's tap does) its stream in the multi-view theatre. */
    private fun openMultiView(live: TheatreModeFragment.Live = openLiveChannel()): MultiStreamTheatreFragment.MultiView {
        val activity = live.requireActivity()
        val channel = coordinatorOf(live) as LiveChannelPresenter
        val router = routerOf(channel)
        generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.count()
        router.show(activity, MultiStreamLauncherModel(channel.streamModel!!, MultiStreamLauncherModel.Type.MultiView))
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<MultiStreamTheatreFragment.MultiView>().single()
    }

    /** Whether the video server is asked (within 10 s) for a live channel's playlist, [login]'s if given. */
    private fun playlistAsked(login: String = ""): Boolean {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { server.takeRequest(20, java.util.concurrent.TimeUnit.MILLISECONDS) }
                .firstOrNull { it.path.orEmpty().startsWith("/api/channel/hls/$login") }?.let { return true }
        }
        return false
    }

    @Test
    fun theMultiViewsRefreshButtonReloadsItsStream() {
        // The multi-view banner's tap opens the stream in the multi-view theatre.
        val multiView = openMultiView()
        assertTrue("the multi-view did not load its stream", playlistAsked())

        // The refresh button of the overlay the theatre shows loads the stream's playlist again.
        val overlayController = multiView.multiStreamPresenter.liveChannelPresenter.getOverlayLayoutController()
        overlayController.showOverlay()
        shadowOf(Looper.getMainLooper()).idle()
        multiView.requireView().findViewById<View>(R.id.refresh_button).performClick()
        assertTrue("the refresh did not reload the stream", playlistAsked())
    }

    @Test
    fun theOtherStreamOfAMultiViewThatArrivesAfterItShowsJoinsIt() {
        multiViewHeld = CountDownLatch(1)
        val multiView = openMultiView()
        val secondPlayer = multiView.requireView().findViewById<View>(R.id.container_2)
        assertNotEquals(View.VISIBLE, secondPlayer.visibility)

        // The multi-view's other stream arrives once it shows: a second player joins the opened stream's.
        multiViewHeld?.countDown()
        val until = System.currentTimeMillis() + 10_000
        while (secondPlayer.visibility != View.VISIBLE && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, secondPlayer.visibility)
        // and plays the other channel's stream.
        assertTrue("the joining stream did not load", playlistAsked("other"))
    }

    @Test
    fun theMultiViewsStreamSelectorListsTheStreamsThatArriveAfterItShows() {
        val multiView = openMultiView()
        val activity = multiView.requireActivity()
        multiView.multiStreamPresenter.liveChannelPresenter.getOverlayLayoutController().showOverlay()
        shadowOf(Looper.getMainLooper()).idle()

        // The overlay's selector button opens the stream selector; the multi-view's streams arrive once it shows.
        multiViewHeld = CountDownLatch(1)
        multiView.requireView().findViewById<View>(R.id.stream_selector_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        multiViewHeld?.countDown()
        // The other channel's row is titled by its place in the multi-view.
        val until = System.currentTimeMillis() + 10_000
        while ("View 2" !in shownTexts(activity.window.decorView) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("shown: ${shownTexts(activity.window.decorView)}", "View 2" in shownTexts(activity.window.decorView))
    }

    @Test
    fun theMultiViewsStreamSelectorKeepsTheOpenedStreamPickedWhenItsRowIsTapped() {
        val multiView = openMultiView()
        val activity = multiView.requireActivity()
        multiView.multiStreamPresenter.liveChannelPresenter.getOverlayLayoutController().showOverlay()
        shadowOf(Looper.getMainLooper()).idle()
        multiView.requireView().findViewById<View>(R.id.stream_selector_button).performClick()
        // The opened stream's row is the one not titled by the other channel's place in the multi-view.
        val openedRow = {
            activity.window.decorView.viewsOf<TextView>()
                .firstOrNull { it.id == R.id.multi_stream_selector_stream_title && it.isShown && it.text.toString() != "View 2" }
                ?.let { title -> generateSequence(title as View) { it.parent as? View }.first { it.parent is RecyclerView } }
        }
        awaitOnMain({ "the opened stream's row is not shown" }) { openedRow() != null }
        assertTrue("the opened stream's row is not picked", openedRow()!!.isSelected)

        // A tap on the opened stream's row leaves it picked: it stays in the multi-view.
        openedRow()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the opened stream's row was unpicked", openedRow()!!.isSelected)
    }

    @Test
    fun aLiveChannelsMultiViewBannerThatArrivesAfterTheTheatreShowsCanBeDismissed() = assertLateBannerCanBeDismissed("Watch in multi-view")

    @Test
    fun withSquadStreamingALiveChannelsSquadBannerThatArrivesAfterTheTheatreShowsCanBeDismissed() {
        turnOn(Experiment.SQUAD_STREAMING)
        try {
            assertLateBannerCanBeDismissed("Watch the squad stream")
        } finally {
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }

    @Test
    fun withLocalizedStreamsALiveChannelsLocalizedStreamBannerThatArrivesAfterTheTheatreShowsCanBeDismissed() {
        turnOn(Experiment.MGST_LOCALIZED_STREAMS)
        try {
            assertLateBannerCanBeDismissed("Other") {
                streamHeld = CountDownLatch(1)
                open {
                    putExtra("channelId", 42)
                    putExtra("streamName", "streamer")
                    putExtra("forceLaunchPlayer", true)
                }.also { activity ->
                    // The setting (fetched with the experiments) that sends English viewers of the channel to the other channel.
                    val live = activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Live>().single()
                    val sticky = coordinatorOf(live).getMetadataCoordinatorPresenter().field("stickyMetadataPresenter")
                    val fetcher = sticky.field("localizedStreamRedirectPresenter").field("experimentHelperImpl").field("miniExperimentFetcher")
                    (fetcher as MiniExperimentFetcher).mgstChannelLocaleRedirectPayloadString = """{"42":{"en":"43"}}"""
                    streamHeld?.countDown()
                    awaitAudioFocus(activity)
                }
            }
        } finally {
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }

    /**
     * Opens the live channel (or as [open] does) with its multi-view, squad and other channels' answers held until the
     * theatre shows; the bar under the player then offers [banner], whose dismiss button takes it away.
     */
    private fun assertLateBannerCanBeDismissed(banner: String, open: () -> FragmentActivity = { openLiveChannel().requireActivity() }) {
        multiViewHeld = CountDownLatch(1)
        val activity = open()
        val offered = { banner in shownTexts(activity.window.decorView) }

        // The answers that the channel hosts a multi-view (or is in a squad) arrive once the theatre shows: the bar under the player offers it.
        multiViewHeld?.countDown()
        val until = System.currentTimeMillis() + 10_000
        while (!offered() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("shown: ${shownTexts(activity.window.decorView)}", offered())
        // Its dismiss button takes the banner away.
        activity.findViewById<View>(R.id.sticky_metadata_frame).findViewById<View>(R.id.dismiss_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the banner stays", offered())
    }

    @Test
    fun aStreamOfTheWatchPartyCategoryShowsItsChannelsWatchParty() {
        turnOn(Experiment.WATCH_PARTY_VIEWER)
        try {
            val live = openLiveChannel()
            val activity = live.requireActivity()
            val channel = coordinatorOf(live) as LiveChannelPresenter
            // Another stream of the channel, in the watch party category, opens the watch party theatre, which looks up the party.
            routerOf(channel).show(activity, channel.streamModel!!.copy(id = 9002, gameId = "515467"))
            // Its overlay (shown once the party's video plays) is titled by the party's.
            val title = { activity.findViewById<TextView?>(R.id.content_metadata_title)?.text?.toString() }
            val until = System.currentTimeMillis() + 10_000
            while (title() != "A Prime movie" && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals("A Prime movie", title())
        } finally {
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }

    /**
     * A live channel running a watch party (of an item type the app does not know, titled as a movie is): once the live theatre
     * has its stream it asks for the channel's watch party, whose title shows whole under the player with its Watch, which opens
     * the watch party theatre.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aLiveChannelsWatchPartyShowsUnderThePlayerAndItsWatchOpensIt() {
        val activity = openLiveChannelsWatchParty()
        awaitOnMain({ "shown: ${shownTexts(activity.window.decorView)}" }) { activity.shownWord("Log in with Amazon to watch with Streamer.") != null }
    }

    /** For a viewer whose Amazon account is signed in on the device, the party's Watch asks for its playback, which the server refuses in their region: the refusal shows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSignedInViewerOfALiveChannelsWatchPartyIsToldItIsNotAvailableInTheirRegion() {
        AmazonLoginSdkWrapper.setSignedInAccessToken("amazon-token")
        answers["WatchPartyPlaybackTokenQuery"] = """{"user":{"watchParty":{"session":{"id":"party-1","decoration":{"player":null,"item":{
            "__typename":"WatchPartyItem","id":"title-1","self":{"eligibility":{"canView":false,"reason":"REGION_BLOCKED"},"willShowPrimeUpsell":false},
            "title":"A Prime movie","type":"MOVIE","details":null,"contentRating":null,"genres":[],"isMature":false,"isParentalControlRestricted":null,
            "primeVideoRating":null,"starring":[],"summary":null,"thumbnailURL":"","yearPublished":null}}}}}}"""
        try {
            val activity = openLiveChannelsWatchParty()
            val refusal = { activity.shownWord("Streamer's watch party is not available in your region.") }
            awaitOnMain({ "shown: ${shownTexts(activity.window.decorView)}; GraphQL asked: ${asked()}" }) { refusal() != null }
            assertEquals("drawn over the refusal", emptyList<View>(), refusal()!!.drawnOver())
            assertEquals("amazon-token", synchronized(operations) { variables["WatchPartyPlaybackTokenQuery"]?.optString("accessToken") })
        } finally {
            AmazonLoginSdkWrapper.setSignedInAccessToken(null)
        }
    }

    /** Opens the live channel whose watch party (of the item type PODCAST) shows its title under the player, and taps its Watch. */
    private fun openLiveChannelsWatchParty(): FragmentActivity {
        turnOn(Experiment.WATCH_PARTY_VIEWER)
        answers["UserByIdWatchPartyQuery"] = ANSWERS.getValue("UserByIdWatchPartyQuery").replace("\"stream\":null", "\"stream\":$STREAM")
            .replace("\"MOVIE\"", "\"PODCAST\"")
        val activity = openLiveChannel().requireActivity()
        awaitOnMain({ "no watch party shows: ${shownTexts(activity.window.decorView)}; GraphQL asked: ${asked()}" }) { activity.shownWord("Streamer is watching A Prime movie") != null }
        assertEquals("42", synchronized(operations) { variables["UserByIdWatchPartyQuery"]?.optString("id") })
        assertEquals("drawn over Watch", emptyList<View>(), activity.shownWord("Watch")!!.drawnOver())
        activity.shownWord("Watch")!!.performClick()
        return activity
    }

    /** The past broadcast's chat replay as the server keeps it: each comment's second in the video, commenter and message. */
    private val replay = listOf(Triple(5, "Alice", "hello at five"), Triple(20, "Bob", "hi from Bob"), Triple(60, "Carol", "a minute in"),
        Triple(90, "Erin", "still here"), Triple(1815, "Dave", "half way there"))

    /**
     * Serves the past broadcast (123456) and [next] as playlists that end after [seconds], [next] as the channel's other video, and
     * the chat replay's pages: two comments from the second asked on, each with its cursor. Gives the seconds the replay was asked from.
     */
    private fun serveVideosOf(seconds: Int, next: String = "456"): List<Int> {
        val video = { id: String, title: String -> ANSWERS.getValue("VodModelQuery").removePrefix("{\"video\":").removeSuffix("}")
            .replace("123456", id).replace("A past broadcast", title).replace("\"lengthSeconds\":600", "\"lengthSeconds\":$seconds") }
        answers["ChannelVodsQuery"] = """{"user":{"videos":{"__typename":"VideoConnection","edges":[{"node":${video("123456", "A past broadcast")},
            "cursor":"v1"},{"node":${video(next, "The next broadcast")},"cursor":"v2"}],"pageInfo":{"hasNextPage":false}}}}"""
        val asked = mutableListOf<Int>()
        val others = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path.orEmpty().matches(Regex("/vod/\\d+/chunked/index-dvr.m3u8"))) {
                    return MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:$seconds\n#EXTINF:$seconds.0,\nsegment.ts\n#EXT-X-ENDLIST\n")
                }
                if (request.path.orEmpty().startsWith("/vod/$next.m3u8")) return MockResponse().setBody(playlist("vod/$next/chunked/index-dvr.m3u8"))
                val body = runCatching { JSONObject(request.body.clone().readUtf8()) }.getOrNull()
                val variables = body?.optJSONObject("variables")
                val data = when (body?.optString("operationName")) {
                    "VodModelQuery" -> """{"video":${video(variables!!.getString("vodId"), if (variables.getString("vodId") == next) "The next broadcast" else "A past broadcast")}}"""
                    "VideoCommentsQuery" -> variables!!.getInt("contentOffsetSeconds").let { from ->
                        synchronized(asked) { asked += from }
                        replay.filter { it.first >= from }.take(2).joinToString(",", """{"video":{"comments":{"edges":[""", "]}}}") { (second, name, message) ->
                            """{"cursor":"c$second","node":{"__typename":"VideoComment","commenter":{"id":"$second","displayName":"$name",
                            "login":"${name.lowercase()}"},"contentOffsetSeconds":$second,"createdAt":"2026-01-01T00:00:00Z","id":"k$second",
                            "message":{"fragments":[{"emote":{"from":null,"emoteID":null,"to":null},"text":"$message"}],"userBadges":null,
                            "userColor":null},"video":{"id":"123456","owner":{"id":"42"}}}}"""
                        }
                    }
                    else -> return others.dispatch(request)
                }
                return MockResponse().setHeader("Content-Type", "application/json").setBody("""{"data":$data}""")
            }
        }
        return asked
    }

    /**
     * Plays the video on until [seconds] into it, as the looper's clock moves (a second at a time, the player's position report,
     * every half second, following each: the chat replay follows those reports).
     */
    private fun playTo(theatre: TheatreModeFragment, seconds: Int) {
        val player = coordinatorOf(theatre).playerPresenter
        var reported = -1
        val reports = player.videoTimeObservable.subscribe { reported = it }
        try {
            val until = System.currentTimeMillis() + 60_000
            while (reported < seconds * 1000 && System.currentTimeMillis() < until) {
                val next = (player.currentPositionInMs / 1000 + 1) * 1000
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((next - player.currentPositionInMs).toLong()))
                val reportedBy = System.currentTimeMillis() + 2_000
                while (reported < next && System.currentTimeMillis() < reportedBy) {
                    Thread.sleep(10)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            assertTrue("the video is at ${player.currentPositionInMs} ms, not at $seconds s", reported >= seconds * 1000)
            // The chat replay's page for the position comes in.
            repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        } finally {
            reports.dispose()
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPastBroadcastsChatReplayFollowsItsPositionPageByPageAndASeekBarDrag() {
        val asked = serveVideosOf(3600)
        val activity = open { putExtra("vodId", "123456") }
        awaitAudioFocus(activity)
        val theatre = activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Vod>().single()
        val decor = activity.window.decorView
        val shows = { text: String -> shownTexts(decor).any { text in it } }

        playTo(theatre, 24)
        assertTrue("shown: ${shownTexts(decor)}", shows("hello at five") && shows("hi from Bob") && !shows("a minute in"))
        // The first page reaches to 59 s: playing on past it fetches the next one.
        playTo(theatre, 63)
        assertTrue("shown: ${shownTexts(decor)}; the replay was asked from $asked", shows("a minute in") && synchronized(asked) { 60 in asked })

        // The seek bar, shown whole on the player, dragged to 30:07 moves the player there; the replay is asked from there on.
        coordinatorOf(theatre).getOverlayLayoutController().showOverlay()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = theatre.requireView().findViewById<SeekBar>(R.id.seekbar)
        val shown = Rect()
        assertTrue(bar.isShown && bar.getGlobalVisibleRect(shown) && shown.width() == bar.width && shown.height() == bar.height)
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 1807f / bar.max
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, bar.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val seekedTo = coordinatorOf(theatre).playerPresenter.currentPositionInMs / 1000
        assertTrue("the player is at $seekedTo s", seekedTo in 1790 until 1815)
        awaitOnMain({ "the replay was asked from $asked; shown: ${shownTexts(decor)}" }) { synchronized(asked) { seekedTo in asked } && !shows("a minute in") }
        assertFalse("shown: ${shownTexts(decor)}", shows("half way there"))
        playTo(theatre, 1815)
        assertTrue("shown: ${shownTexts(decor)}", shows("half way there"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPastBroadcastThatEndsOffersTheChannelsNextVideoWhichStartsWhenTheCountdownEnds() {
        serveVideosOf(20)
        val activity = open { putExtra("vodId", "123456") }
        awaitAudioFocus(activity)
        val theatre = activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Vod>().single()
        val decor = activity.window.decorView

        // The video plays to its end: the player offers the channel's next video, counting down to it.
        playTo(theatre, 20)
        awaitOnMain({ "shown: ${shownTexts(decor)}" }) { "The next broadcast" in shownTexts(decor) && shownTexts(decor).any { it.startsWith("Up next in") } }
        val cancel = decor.findViewById<TextView>(R.id.cancel_autoplay)
        val shown = Rect()
        assertTrue("cancel (${cancel.width}x${cancel.height}) shows $shown, its overlay ${(cancel.parent as View).height} in ${(cancel.parent.parent.parent as View).height}",
            cancel.text.isNotBlank() && cancel.getGlobalVisibleRect(shown) && shown.width() == cancel.width && shown.height() == cancel.height)
        // When the countdown ends, the next video opens in the theatre and its playlist is asked for.
        val until = System.currentTimeMillis() + 15_000
        var playlistAsked = false
        while (!playlistAsked && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            playlistAsked = generateSequence { server.takeRequest(20, TimeUnit.MILLISECONDS) }.any { it.path.orEmpty().startsWith("/vod/456.m3u8") }
        }
        assertTrue("the next video's playlist was not asked for; GraphQL asked: ${asked()}", playlistAsked)
        shadowOf(Looper.getMainLooper()).idle()
        val next = activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Vod>().single()
        assertNotSame(theatre, next)
        awaitOnMain({ "the next theatre shows ${shownTexts(next.requireView())}" }) { "The next broadcast" in shownTexts(next.requireView()) }
    }

    /** The shown views that draw (text, images, backgrounds) after this one and on its place on screen, which would hide it. */
    private fun View.drawnOver(): List<View> {
        val all = rootView.allViews()
        val own = allViews().toSet()
        val place = Rect().also { getGlobalVisibleRect(it) }
        return all.drop(all.indexOf(this) + 1).filter { v ->
            v !in own && v.isShown && (v.background != null || v is TextView || v is android.widget.ImageView) &&
                Rect().let { v.getGlobalVisibleRect(it) && Rect.intersects(it, place) }
        }
    }

    /** [view] lies whole on screen with nothing drawn over it, on a bottom sheet whose own opaque background hides what lies under it. */
    private fun assertOnTop(view: View?) {
        assertNotNull("not whole on screen: ${view?.let { Rect().apply { it.getGlobalVisibleRect(this) } }}", view.sized())
        assertEquals("drawn over it", emptyList<View>(), view!!.drawnOver().map { "${it.javaClass.simpleName} ${(it as? TextView)?.text}" })
        val sheet = generateSequence(view) { it.parent as? View }.first { (it.parent as? View)?.id == R.id.bottom_sheet }
        assertEquals("the sheet's background", android.graphics.PixelFormat.OPAQUE, sheet.background?.opacity)
    }

    /**
     * In the live theatre the viewer count opens the chatters' list, which lies whole over the player and the chat on its own
     * background: its X and the broadcaster's row are whole on screen, nothing of the theatre drawn over them; a viewer's name
     * opens that viewer's user card.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLiveViewerListLiesOverTheTheatreAndAViewersNameOpensTheirUserCard() {
        val viewa = """{"__typename":"User","id":"77","login":"viewa","displayName":"viewa","chatColor":null,"description":null,
            "profileImageURL":null,"bannerImageURL":null,"roles":null,"createdAt":"2020-01-01T00:00:00Z","hasTurbo":false"""
        answers += mapOf(
            "Chatters" to """{"channel":{"chatters":{"staff":[],"moderators":[{"login":"modone"},{"login":"modtwo"}],
                "viewers":[{"login":"viewa"},{"login":"viewb"},{"login":"viewc"}],"broadcasters":[{"login":"streamer"}],"vips":[],"count":6}}}""",
            "ChatUserQuery" to """{"user":$viewa},"channel":{"subscriptionProducts":[]}}""",
            "ChatUserStatus" to """{"user":$viewa,"isModerator":false},"chatRoomBanStatus":null}""",
        )
        startLocalChat(irc, "hello")
        val live = openLiveChannel()
        val decor = live.requireActivity().window.decorView
        live.requireView().findViewById<View>(R.id.stream_stats_text).sized()!!.performClick()

        val name = { login: String -> decor.allViews().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == login } }
        awaitOnMain({ "the viewer list shows ${shownTexts(decor)}" }) { name("viewa").sized() != null }
        assertOnTop(decor.allViews().first { it.id == ChatR.id.cancel && it.isShown })
        assertOnTop(name("streamer"))
        assertOnTop(name("viewa"))

        name("viewa")!!.performClick()
        val manager = live.requireActivity().supportFragmentManager
        awaitOnMain({ "no user card opened; GraphQL asked: ${asked()}" }) { manager.findFragmentByTag("ChatUserDialogTag")?.view != null }
        // The card's view can be there before its query reaches the server.
        awaitOnMain({ synchronized(operations) { variables["ChatUserQuery"].toString() } }) { synchronized(operations) { variables["ChatUserQuery"]?.optString("login") } == "viewa" }
        val cardName = { manager.findFragmentByTag("ChatUserDialogTag")!!.requireView().findViewById<TextView>(ChatR.id.username) }
        awaitOnMain({ "the card's name is '${cardName().text}' ${cardName().width}x${cardName().height}, shown ${cardName().isShown}" }) {
            cardName().sized()?.text?.toString() == "viewa"
        }
    }

    /**
     * The player's settings sheet lies whole over the player and the chat on its own background; its "Readable colors" switch,
     * turned on, makes the pale name of a message that arrives after readable on the chat's white, and shows on when the sheet
     * opens again; turned off, the next pale name arrives as sent.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun readableColorsTurnedOnInThePlayerSettingsMakeAPaleNameReadableAndTurnedOffLeaveItAsSent() {
        TwitchAccountManager().setReadableChatColorsEnabled(false)
        val say = startLocalChat(irc, "hello")
        val live = openLiveChannel()
        val decor = live.requireActivity().window.decorView
        val switch = { decor.findViewById<android.widget.CompoundButton?>(R.id.readable_colors_toggle) }
        fun openSettings() {
            coordinatorOf(live).getOverlayLayoutController().showOverlay()
            shadowOf(Looper.getMainLooper()).idle()
            live.requireView().findViewById<View>(R.id.settings_button).sized()!!.performClick()
            awaitOnMain({ "the settings sheet shows ${shownTexts(decor)}" }) { decor.findViewById<View?>(R.id.quality_options_header).sized() != null }
            switch()!!.requestRectangleOnScreen(Rect(0, 0, switch()!!.width, switch()!!.height), true)
            awaitOnMain({ "the readable colors switch is not on screen" }) { switch().sized() != null }
        }
        fun toggle(on: Boolean) {
            answers["SetReadableChatColorsPreference"] = """{"setReadableChatColorsEnabled":{"isReadableChatColorsEnabled":$on}}"""
            synchronized(operations) { operations.clear() }
            switch()!!.performClick()
            awaitOnMain({ "no preference sent; GraphQL asked: ${asked()}" }) { "SetReadableChatColorsPreference" in asked() }
            awaitOnMain({ "the preference is not stored" }) { TwitchAccountManager().isReadableChatColorsEnabled == on }
        }
        /** The colour of the pale name of the message [text], once its row shows. */
        fun paleArrives(id: String, text: String): Int {
            say("color=#F0E68C;display-name=Pale;id=$id;user-id=10", text)
            val row = { decor.findViewById<View?>(ChatR.id.chat_message_recycler_view)?.viewsOf<TextView>()?.firstOrNull { text in it.text } }
            awaitOnMain({ "the message does not show" }) { row().sized() != null }
            val shown = row()!!.text as android.text.Spanned
            val at = shown.indexOf("Pale")
            return shown.getSpans(at, at + 4, android.text.style.ForegroundColorSpan::class.java).single().foregroundColor
        }

        openSettings()
        assertOnTop(decor.findViewById<View>(R.id.confirm_changes_button))
        assertOnTop(decor.findViewById<View>(R.id.quality_options_header))
        assertFalse(switch()!!.isChecked)
        toggle(on = true)
        // A pale name on the chat's white: readable colours darken it until it reads (a contrast of 4.5 at least).
        val pale = android.graphics.Color.parseColor("#F0E68C")
        val white = android.graphics.Color.WHITE
        val readable = paleArrives("m-2", "ahoy")
        assertTrue("the pale name shows as ${Integer.toHexString(readable)}", androidx.core.graphics.ColorUtils.calculateContrast(readable, white) >= 4.5)

        assertTrue(live.onBackPressed())
        openSettings()
        assertTrue("the switch shows off", switch()!!.isChecked)
        toggle(on = false)
        assertEquals(Integer.toHexString(pale), Integer.toHexString(paleArrives("m-3", "ahoy again")))
    }

    /** A live chat row that shows a time shows its message's own (tmi-sent-ts), in the device's zone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aLiveChatRowShowsItsMessagesOwnTime() {
        val say = startLocalChat(irc, "hello")
        val decor = openLiveChannel().requireActivity().window.decorView
        say("display-name=Other;id=m-2;tmi-sent-ts=1766050000000;user-id=9", "first")
        say("display-name=Other;id=m-3;tmi-sent-ts=1766050001000;user-id=9", "second")
        val time = java.time.format.DateTimeFormatter.ofPattern("HH:mm").withZone(java.time.ZoneId.systemDefault()).format(Instant.ofEpochMilli(1766050000000))
        val row = { text: String -> decor.findViewById<View?>(ChatR.id.chat_message_recycler_view)?.viewsOf<TextView>()?.firstOrNull { it.text.endsWith(text) }.sized() }
        awaitOnMain({ "the messages do not show: ${shownTexts(decor)}" }) { row("first") != null && row("second") != null }
        assertEquals("$time Other: first", row("first")!!.text.toString())
        assertEquals("$time Other: second", row("second")!!.text.toString())
    }

    /** Taps the window's control [id] once it shows whole on screen, with [word] where it has one. */
    private fun FragmentActivity.tap(id: Int, word: String? = null) {
        val control = { window.decorView.findViewById<View?>(id).sized()?.takeIf { word == null || word in shownTexts(it) } }
        awaitOnMain({ "$word (${resources.getResourceEntryName(id)}) is not on screen: ${window.decorView.findViewById<View?>(id)?.onScreen()}" }) {
            // Out of a scrolled list's view, it is scrolled to as a person would.
            window.decorView.findViewById<View?>(id)?.scrolledTo()
            control() != null
        }
        control()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the centre of the player, as a person does to show its controls. */
    private fun tapThePlayer(activity: FragmentActivity) {
        val player = activity.findViewById<View>(R.id.player_pane).onScreen()!!
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 50L * it, it, player.exactCenterX(), player.exactCenterY(), 0))
        }
    }

    /** Opens the live theatre's player settings as a person does: a tap on the player where its controls do not show, then its gear. */
    private fun openPlayerSettings(activity: FragmentActivity) {
        if (activity.findViewById<View?>(R.id.settings_button).sized() == null) {
            tapThePlayer(activity)
        }
        activity.tap(R.id.settings_button)
    }

    /**
     * In the live theatre the player settings' "Chat filters" opens the filters page, whose switch turns them on: the chat
     * server's messages flagged (its flags tag) as swearing, or as hostile and swearing over the whole text, then show masked
     * and the clean one as sent; before, with the filters off, all showed as sent.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun withChatFiltersTurnedOnInThePlayerSettingsTheChatsFlaggedMessagesShowMasked() {
        val say = startLocalChat(irc, "hello")
        val activity = openLiveChannel().requireActivity()
        val list = { activity.findViewById<RecyclerView>(ChatR.id.chat_message_recycler_view) }
        // The rows whole on screen once the chat is scrolled down to its newest messages, as a person does. The chat may add
        // messages that come together in another order than sent, so the rows are not read by their place.
        val rows = {
            list().run { adapter?.let { scrollToPosition(it.itemCount - 1) } }
            list().viewsOf<TextView>().filter { it.sized() != null }.map { it.text.toString().substringAfter("Rude: ") }
        }
        fun send(round: Int) = listOf("9-12:P.6" to "what the heck man", "0-16:A.7/P.7" to "shut up you fools", "" to "nice play $round").forEachIndexed { i, (flags, text) ->
            say("display-name=Rude;flags=$flags;id=r-$round-$i;user-id=10", text)
        }
        send(1)
        awaitOnMain({ "with the filters off the chat shows ${rows()}" }) { rows().containsAll(listOf("what the heck man", "shut up you fools", "nice play 1")) }

        openPlayerSettings(activity)
        activity.tap(R.id.chat_filters_wrapper, "Chat filters")
        val page = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val master = { page.get().window.decorView.viewsOf<CompoundButton>().firstOrNull().sized() }
        awaitOnMain({ "the filters page shows no switch" }) { master() != null && "Chat filters" in shownTexts(page.get().window.decorView) }
        master()!!.performClick()
        page.pause().stop().destroy()

        send(2)
        awaitOnMain({ "with the filters on the chat shows ${rows()}" }) { rows().containsAll(listOf("what the **** man", "*****************", "nice play 2")) }
    }

    /** A playback issue reported from the live theatre's player settings goes to the analytics server (the custom Spade address) with the chosen issue. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPlaybackIssueReportedFromThePlayerSettingsReachesTheAnalyticsServer() = MockWebServer().use { spade ->
        spade.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(204)
        }
        spade.start()
        SharedPrefsUtil.getSpadePrefs(ApplicationContext.instance.context).edit()
            .putString(SpadeApi.CUSTOM_URL_PREF_KEY, spade.url("/track").toString()).commit()
        val activity = openLiveChannel().requireActivity()

        openPlayerSettings(activity)
        activity.tap(R.id.report_issue_button, "Report a playback issue")
        val reason = activity.findViewById<ViewGroup>(R.id.report_options).viewsOf<RadioButton>().single { it.text == "Audio and video out of sync" }
        awaitOnMain({ "the reason is not on screen: ${reason.onScreen()}" }) { reason.sized() != null }
        reason.performClick()
        activity.tap(R.id.confirm_changes_button, "Send")

        // The events go out in batches, at the latest 30 s after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val events = generateSequence { spade.takeRequest(10, TimeUnit.SECONDS) }.flatMap { request ->
            decodeEvents(request).let { a -> List(a.length()) { a.getJSONObject(it) } }
        }
        val report = events.firstOrNull { it.getString("event") == "vid_issue_report" }
        assertEquals("audio_out_of_sync", report?.getJSONObject("properties")?.getString("issue"))
    }

    /**
     * "Chat only", then "Audio only", chosen in the live theatre's player settings hide the player; the mode's bar, with its
     * label, its switch back to video and the gear, lies on screen above the chat, and its switch brings the player back.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun afterChatOnlyOrAudioOnlyTheModesBarLeadsBackToTheVideo() {
        val activity = openLiveChannel().requireActivity()
        val player = activity.findViewById<View>(R.id.player_wrapper)
        for ((mode, toggle) in listOf("Chat only" to R.id.chat_only_toggle, "Audio only" to R.id.audio_only_toggle)) {
            openPlayerSettings(activity)
            activity.tap(toggle, mode)
            activity.tap(R.id.confirm_changes_button, "Apply")
            val bar = listOf(R.id.player_mode_label, R.id.toggle_player_mode, R.id.settings_button).map { activity.findViewById<View>(it) }
            awaitOnMain({ "in $mode the player is ${player.visibility}, the mode's bar on screen: ${bar.map { it.onScreen() }} ${bar.map { v -> generateSequence(v) { it.parent as? View }.map { "${it.javaClass.simpleName}/${runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull()} ${it.visibility} ${it.width}x${it.height}@${it.top}" }.toList() }}" }) {
                player.visibility == View.GONE && bar.all { it.sized() != null } && shownTexts(bar[0]) == listOf(mode)
            }
            activity.tap(R.id.toggle_player_mode)
            awaitOnMain({ "after $mode the player is not back: ${player.onScreen()} ${player.isShown} ${player.width}x${player.height} ${generateSequence(player) { it.parent as? View }.map { "${it.javaClass.simpleName}/${runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull()} ${it.visibility}" }.toList()}" }) { player.sized() != null }
        }
    }

    /**
     * The live theatre's player settings, opened while an ad plays, show "Chat only" and the picture-in-picture switch dimmed
     * and disabled; opened again once the ad has ended, both are enabled and bright again.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun thePlayerSettingsOpenedAgainAfterAnAdOfferChatOnlyAndPictureInPictureAgain() {
        val theatre = openLiveChannel()
        val activity = theatre.requireActivity()
        val player = coordinatorOf(theatre).playerPresenter as AdsPlayerPresenter
        val toggles = { listOf(R.id.chat_only_toggle, R.id.pip_switch).map { activity.findViewById<View>(it) } }
        fun openSettings() {
            openPlayerSettings(activity)
            awaitOnMain({ "the settings show ${shownTexts(activity.window.decorView)}" }) { activity.findViewById<View?>(R.id.quality_options_header).sized() != null }
        }

        player.setAdPlaybackMode(AdPlaybackMode.SurestreamAdActive)
        openSettings()
        assertEquals("while the ad plays", listOf(false to 0.3f, false to 0.3f), toggles().map { it.isEnabled to it.alpha })
        assertTrue(theatre.onBackPressed())
        shadowOf(Looper.getMainLooper()).idle()

        player.setAdPlaybackMode(AdPlaybackMode.NotPlayingAd)
        openSettings()
        assertEquals("after the ad", listOf(true to 1f, true to 1f), toggles().map { it.isEnabled to it.alpha })
    }

    /** The refactored live theatre on (LiveTheatreRefactorExperiment's experiments in their on groups) with the chat library. */
    private fun refactoredTheatreOn() = turnOn(Experiment.KMP_CHAT, Experiment.LIVE_THEATRE_REFACTOR_GLOBAL, Experiment.MGST_THEATRE_REFACTOR)

    /**
     * Waits until the refactored theatre's overlay shows the channel and the title, which come with its later loading stages
     * (seconds later on a busy machine). Where they come after the overlay has hidden on its timer, a person taps the player to
     * see them; so does this, every four seconds without them.
     */
    private fun awaitTheOverlaysTitle(activity: FragmentActivity) {
        var tapAt = android.os.SystemClock.uptimeMillis() + 4_000
        awaitOnMain(60, { "shown: ${shownTexts(activity.window.decorView)}" }) {
            listOf("Streamer", "A live stream").all { activity.shownWord(it) != null } || false.also {
                if (android.os.SystemClock.uptimeMillis() > tapAt) tapThePlayer(activity).also { tapAt = android.os.SystemClock.uptimeMillis() + 4_000 }
            }
        }
    }

    /**
     * Taps the overlay's gear and waits for the player settings to offer the playlist's qualities. The gear comes with the
     * header's options, which can come after the overlay has shown (seconds later on a busy machine); each time the overlay hides
     * on its timer before the gear shows, a tap on the player shows it again, as a person does.
     */
    private fun tapTheGearForTheQualities(activity: FragmentActivity) {
        val gear = { activity.findViewById<View?>(R.id.stream_settings).sized() }
        var tapAt = 0L
        awaitOnMain(60, { "the overlay shows without its gear" }) {
            if (gear() == null && activity.shownWord("A live stream") == null && android.os.SystemClock.uptimeMillis() > tapAt) {
                tapThePlayer(activity)
                tapAt = android.os.SystemClock.uptimeMillis() + 1_000
            }
            gear() != null
        }
        activity.tap(R.id.stream_settings)
        awaitOnMain({ "the settings show ${shownTexts(activity.window.decorView)}" }) { listOf("source", "720p").all { activity.shownWord(it) != null } }
    }

    /** The chat server [say]s Rook's and Bishop's moves, which the theatre's chat shows; a typed "gg" sent reaches the server ([heard]). */
    private fun assertTheChatShowsAndSends(activity: FragmentActivity, say: (String, String) -> Unit, heard: List<String>) {
        say("display-name=Rook;id=m-2;user-id=11", "e4")
        say("display-name=Bishop;id=m-3;user-id=12", "e5")
        val rows = { activity.findViewById<View?>(ChatR.id.chat_message_recycler_view)?.viewsOf<TextView>()?.filter { it.sized() != null }?.map { it.text.toString() }.orEmpty() }
        awaitOnMain({ "the chat shows ${rows()}" }) { listOf("Rook: e4", "Bishop: e5").all { m -> rows().any { it.endsWith(m) } } }
        activity.findViewById<TextView>(ChatR.id.message_input).text = "gg"
        activity.tap(ChatR.id.message_send)
        awaitOnMain({ "the chat server heard $heard" }) { "PRIVMSG #streamer :gg" in heard }
    }

    /** The live channel's playlists the video server was asked for since the last call (not the followed channels' that the main screen preloads). */
    private fun playlistsAsked() = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.count { it.path.orEmpty().startsWith("/api/channel/hls/streamer") }

    /**
     * With the refactored live theatre on, a live channel's playlist is asked for once (its player plays each manifest once) and
     * the theatre passes its first loading stage: the chat, bound at the second stage, shows the room's messages and sends a
     * typed one.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theRefactoredLiveTheatrePlaysTheStreamFromOnePlaylistAndItsChatShowsAndSends() {
        val heard = java.util.concurrent.CopyOnWriteArrayList<String>()
        val say = startLocalChat(irc, "hello", heard)
        refactoredTheatreOn()
        val activity = openLiveChannel().requireActivity()
        assertTheChatShowsAndSends(activity, say, heard)
        assertEquals(1, playlistsAsked())
    }

    /**
     * With the refactored live theatre on, the player's overlay (the one whose state the theatre keeps) shows at the start
     * with the stream's channel and title beside it, and its gear opens the player settings with the playlist's qualities.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theRefactoredLiveTheatresOverlayShowsAndItsGearOffersTheQualities() {
        refactoredTheatreOn()
        val activity = openLiveChannel().requireActivity()
        awaitTheOverlaysTitle(activity)
        tapTheGearForTheQualities(activity)
    }

    /**
     * With the refactored live theatre on, an age-gated channel opened by its web link (the launcher hands it to the main screen,
     * which looks the channel up by its name and does not preload the stream) shows the age gate whole and asks for no playlist
     * behind it; a birthday old enough entered, the stream plays from one playlist.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theRefactoredLiveTheatreOpenedByItsLinkLoadsTheStreamOnlyOnceItsAgeGateIsPassed() {
        refactoredTheatreOn()
        val activity = openAgeGatedLiveChannel { openByItsLink() }
        awaitOnMain({ "no chat under the gate" }) { activity.findViewById<View?>(ChatR.id.message_input).sized() != null }
        val behindTheGate = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.mapNotNull { it.path }.filter { it.startsWith("/hls/") || it.startsWith("/api/channel/hls/") }.toList()
        assertEquals("the stream loaded behind the gate", emptyList<String>(), behindTheGate)
        enterBirthday(activity.window.decorView, 30)
        awaitAudioFocus(activity)
        assertEquals(1, playlistsAsked())
    }

    /**
     * With the refactored live theatre on, an age-gated channel shows the age gate whole and no player loads the stream behind it
     * (only the router's preload asks for the channel's playlist, as for the default theatre); a birthday old enough entered,
     * the stream plays from that one playlist.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theRefactoredLiveTheatreLoadsTheStreamOnlyOnceItsAgeGateIsPassed() {
        refactoredTheatreOn()
        val activity = openAgeGatedLiveChannel()
        // The gate's date picker opens in the chat's sheet, on screen once the chat (the theatre's second stage) shows.
        awaitOnMain({ "no chat under the gate" }) { activity.findViewById<View?>(ChatR.id.message_input).sized() != null }
        val behindTheGate = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.mapNotNull { it.path }.toList()
        assertEquals("the stream loaded behind the gate", emptyList<String>(), behindTheGate.filter { it.startsWith("/hls/") })
        enterBirthday(activity.window.decorView, 30)
        awaitAudioFocus(activity)
        assertEquals(1, behindTheGate.count { it.startsWith("/api/channel/hls/streamer") } + playlistsAsked())
    }

    /** Opens the live channel by its web link, as the launcher hands it to the main screen. */
    private fun openByItsLink(): MainActivity {
        // The link's channel, looked up by its name, with its live stream and its ad properties (its required age) as its metadata has them.
        val adProperties = JSONObject(answers.getValue("ChannelMetadataQuery")).getJSONObject("user").getJSONObject("adProperties")
        answers["ProfileFromChannelNameQuery"] = """{"user":${CHANNEL.dropLast(1)},"channelMetadata":null,"primaryColorHex":null},
            "activeStreamResponse":{"__typename":"User","id":"42","login":"streamer","profileImageURL":null,"displayName":"Streamer","hosting":null,"stream":$STREAM,"adProperties":$adProperties}}"""
        // The main screen's Following page under it, which follows no one.
        answers["FollowedContentFirstPageQuery"] = """{"currentUser":{"followedGames":{"nodes":[]},"followedLiveUsers":{"pageInfo":{"hasNextPage":false},"edges":[]}}}"""
        return MainScreenHost.openLink("https://www.twitch.tv/streamer")
    }

    /** Opens the live channel by its web link and waits until it plays. */
    private fun openLiveChannelByItsLink(): MainActivity = openByItsLink().also { awaitAudioFocus(it) }

    /**
     * With the refactored live theatre on, a live channel opened by its web link (no preload: no playlist is cached when the
     * theatre starts) asks for its playlist once and opens the player a few times (each opening loads the playlist's media
     * playlist); the overlay shows the channel and title and its gear offers the qualities, and the chat shows the room's
     * messages and sends a typed one.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theRefactoredLiveTheatreOpenedByItsLinkPlaysFromOnePlaylistWithItsOverlayAndChat() {
        val heard = java.util.concurrent.CopyOnWriteArrayList<String>()
        val say = startLocalChat(irc, "hello", heard)
        refactoredTheatreOn()
        val activity = openLiveChannelByItsLink()
        awaitTheOverlaysTitle(activity)
        tapTheGearForTheQualities(activity)
        activity.onBackPressed()
        assertTheChatShowsAndSends(activity, say, heard)
        val asked = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.mapNotNull { it.path }.toList()
        assertEquals(1, asked.count { it.startsWith("/api/channel/hls/") })
        val opened = asked.count { it.startsWith("/hls/") }
        assertTrue("the player opened $opened times", opened <= 3)
    }

    /**
     * With the refactored live theatre on and the channel opened by its web link, once the player's overlay has hidden (on its
     * timer), a tap on the player shows it again with its gear whole on screen, and the gear opens the player settings with the
     * playlist's qualities.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theRefactoredLiveTheatresOverlayShownAgainByATapOnThePlayerStillHasItsGear() {
        refactoredTheatreOn()
        val activity = openLiveChannelByItsLink()
        awaitTheOverlaysTitle(activity)
        // The overlay, with the title in it, hides on its timer.
        awaitOnMain({ "the overlay never hid" }) { activity.shownWord("A live stream") == null }
        tapThePlayer(activity)
        awaitOnMain({ "the overlay never showed again" }) { activity.shownWord("A live stream") != null }
        val gear = activity.findViewById<View>(R.id.stream_settings)
        assertEquals("drawn over the gear", emptyList<View>(), gear.drawnOver())
        tapTheGearForTheQualities(activity)
    }

    /**
     * With the refactored live theatre on and the channel opened by its web link, once the player's overlay has hidden (on its
     * timer), a touch on the stream's info shows it again.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun touchingTheRefactoredLiveTheatresStreamInfoShowsItsHiddenOverlayAgain() {
        refactoredTheatreOn()
        val activity = openLiveChannelByItsLink()
        awaitTheOverlaysTitle(activity)
        awaitOnMain({ "the overlay never hid" }) { activity.shownWord("A live stream") == null }
        val streamInfo = activity.findViewById<View>(R.id.metadata_thumbnail).parent.parent as View
        streamInfo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        awaitOnMain({ "the overlay never showed again" }) { activity.shownWord("A live stream") != null }
    }

    /**
     * With the debug settings' video debug panel on (a debuggable app), the live theatre's video debug button shows the panel
     * whole over the player with the player's stats, the button still on top of it.
     */
    @Test
    fun theLiveTheatresVideoDebugButtonShowsThePlayersStats() {
        val context = ApplicationContext.instance.context
        context.applicationInfo.flags = context.applicationInfo.flags or android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
        SharedPrefsUtil.getDebugPrefs(context).edit().putBoolean("showVideoDebugPanel", true).commit()
        val activity = openLiveChannel().requireActivity()
        val button = activity.findViewById<View>(R.id.video_debug_info_button)
        if (button.sized() == null) {
            tapThePlayer(activity)
        }
        activity.tap(R.id.video_debug_info_button)
        val panel = activity.findViewById<View?>(R.id.video_debug_list)
        awaitOnMain({ "the panel: ${panel?.onScreen()} ${panel?.let { shownTexts(it) }}" }) {
            panel.sized() != null && listOf("Resolution", "Quality", "auto").all { it in shownTexts(panel!!) }
        }
        assertEquals("the Protocol row's value", "HLS", shownTexts(panel!!).let { it[it.indexOf("Protocol") + 1] })
        assertEquals("drawn over the button", emptyList<View>(), button.drawnOver())
    }

    /**
     * The store is on: Play services on the device, and the settings as a fetch leaves them: the store's subscriptions on, and
     * the chat library's experiment, whose group startLocalChat turns on (the fetcher reads its experiments from these settings
     * at the start, dropping any other).
     */
    private fun storeOn() {
        installPlayServices()
        SavantSettingsPreferencesFile(ApplicationContext.instance.context)
            .saveSavantSettingsJson("""{"google_iap_subs":true,"experiments":{"${Experiment.KMP_CHAT.id}":{"v":1,"t":1,"groups":[]}}}""")
    }

    /**
     * With Play services on the device and the store's subscriptions on, the live theatre's Subscribe opens the
     * subscription pager over the chat: its Subscribe and Gift tabs, and its Subscribe page offering tier 1 at the
     * store's price, whole on screen. Its Gift page shows the community gift options, their description and the
     * anonymous toggle whole and apart; a gift option goes to the store, which takes no payment here, and the user
     * sees the error; the dismiss and back each close the pager, and the chat's message shows again.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLiveTheatresSubscribeOpensThePagerWhoseGiftReachesTheStoreAndWhichClosesBackToTheChat() {
        storeOn()
        val sku = { id: String, type: String -> SkuDetails("""{"productId":"$id","type":"$type","price":"${'$'}4.99",
            "price_amount_micros":4990000,"price_currency_code":"USD","subscriptionPeriod":"P1M"}""") }
        BillingClient.setCatalogue(listOf(sku("sub_1000", "subs")) + listOf(1, 5, 10).map { sku("gift_1000_$it", "inapp") })
        val offer = { id: String, giftType: String?, quantity: Int? -> """{"__typename":"Offer","id":"$id","platform":"ANDROID",
            "eligibility":{"isEligible":true,"reasonCode":null},"listing":{"chargeModel":{"credit":null,"external":{"previewSKU":"${id.replace('-', '_')}",
            "provider":"GOOGLE"}}},"giftType":${giftType?.let { "\"$it\"" }},"quantity":${quantity?.let { """{"min":$it,"max":$it}""" }}}""" }
        // Tiers 1 and 2, neither held, tier 1 on sale in the store; both can be gifted to the community, 1, 5 or 10 at a time.
        val product = { tier: String, offers: String -> """{"__typename":"SubscriptionProduct","id":"p$tier","tier":"$tier","name":"streamer",
            "emoteSetID":"s$tier","hasAdFree":true,"emotes":[{"token":"streamerHi$tier","id":"e$tier","assetType":"STATIC"}],"emoteModifiers":null,
            "owner":{"id":"42","displayName":"Streamer","broadcastBadges":[]},"offers":$offers,"self":{"benefit":null},
            "gifting":{"community":${listOf(1, 5, 10).joinToString(",", "[", "]") { """{"offer":${offer("gift-$tier-$it", "COMMUNITY", it)}}""" }}}}""" }
        answers += mapOf(
            "IsFollowingUserQuery" to """{"user":{"self":{"follower":null,"canFollow":true}}}""",
            "SubscriptionProductsQuery" to """{"user":{"login":"streamer","displayName":"Streamer","profileImageURL":null,"self":null,
                "subscriptionProductsResult":{"__typename":"SubscriptionProductsConnection","nodes":[${product("1000", "[${offer("sub-1000", null, null)}]")},
                ${product("2000", "[]")}]}}}""",
            "CommunityGiftSubscriptionQuery" to """{"user":{"id":"42","displayName":"Streamer","subscriptionProducts":[${product("1000", "[]")},
                ${product("2000", "[]")}]}}""",
            "AmazonAccountConnectionQuery" to """{"currentUser":null}""",
            // The gift of one, as the checkout offers it, sold in the store as gift_1000_1.
            "PurchasableOfferQuery" to """{"purchasableOffer":{"__typename":"Offer","id":"gift-1000-1","platform":"ANDROID",
                "eligibility":{"isEligible":true,"reasonCode":null},"listing":{"chargeModel":{"external":{"self":{"checkoutSKU":"gift_1000_1"},
                "provider":"GOOGLE"}}},"giftType":"COMMUNITY","quantity":{"min":1,"max":1}}}""",
        )
        startLocalChat(irc, "hello from the local server")
        try {
            val activity = openLiveChannel().requireActivity()
            val decor = activity.window.decorView
            val worded = { word: String, root: View? -> root?.viewsOf<TextView>()?.firstOrNull { it.text.toString() == word }.sized() }
            val subscribe = { decor.findViewById<TextView?>(R.id.extended_subscribe_button_container).sized() }
            // The chat's message and input show whole until Subscribe opens the pager over them.
            val message = { decor.findViewById<View?>(ChatR.id.chat_message_recycler_view)?.viewsOf<TextView>()?.firstOrNull { "hello from the local server" in it.text } }
            val chatShows = { message().sized() != null && decor.findViewById<View?>(ChatR.id.message_input).sized() != null }
            awaitOnMain({ "the theatre's Subscribe or the chat does not show: ${shownTexts(decor)}" }) { subscribe()?.text?.toString() == "Subscribe" && chatShows() }
            subscribe()!!.performClick()

            // The pager's tabs and its Subscribe page show whole over the chat.
            val tabs = { decor.findViewById<View?>(R.id.subscription_tabs) }
            val pages = { decor.findViewById<View?>(R.id.subscription_pager) }
            awaitOnMain({ "the pager does not show: ${shownTexts(decor)}" }) {
                worded("Subscribe", tabs()) != null && worded("Gift", tabs()) != null &&
                    worded("Tier 1", pages()) != null && worded("Subscribe for ${'$'}4.99", pages()) != null
            }

            // The Gift tab: the three community gift options, their description and the anonymous toggle, whole on screen and apart.
            generateSequence(worded("Gift", tabs()) as View?) { it.parent as? View }.first { it is TabLayout.TabView }.performClick()
            val gift = { id: Int -> pages()?.allViews()?.firstOrNull { it.id == id && it.isShown } }
            val options = { (gift(R.id.community_gift_list) as RecyclerView?)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty() }
            val giftPage = { listOf(gift(R.id.gift_description_text)) + options() + gift(R.id.anonymous_gifting_toggle) }
            awaitOnMain({ "the Gift page shows ${giftPage().map { it?.let { v -> "${(v as? TextView)?.text ?: v.javaClass.simpleName} at ${v.onScreen()}" } }} " +
                "in ${pages()?.onScreen()}" }) {
                pages()?.computeScroll()
                giftPage().size == 5 && giftPage().all { it.sized() != null } &&
                    worded("Gift up to 10 subscriptions to the Streamer community", pages()) != null &&
                    worded("Gift 5 subs to the community", pages()) != null && worded("Gift anonymously", pages()) != null
            }
            assertApart(giftPage().map { it!!.onScreen()!! })

            // A gift option goes to the store, which takes no payment here: the user sees the error.
            options()[0].performClick()
            val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
            awaitOnMain({ "no error shows; GraphQL asked: ${asked()}" }) {
                worded("Something went wrong", dialog()) != null && worded("Please try again later.", dialog()) != null
            }
            worded("OK", dialog())!!.performClick()

            // The pager's dismiss, and back once it is open again, each close the pager: the chat shows again.
            (tabs()!!.parent as View).findViewById<View?>(R.id.dismiss_button).sized()!!.performClick()
            awaitOnMain({ "the pager stays: ${shownTexts(decor)}" }) { tabs()?.isShown != true && chatShows() }
            subscribe()!!.performClick()
            awaitOnMain({ "the pager does not show again" }) { worded("Tier 1", pages()) != null }
            activity.onBackPressed()
            awaitOnMain({ "the pager stays after back: ${shownTexts(decor)}" }) { tabs()?.isShown != true && chatShows() }
        } finally {
            BillingClient.setCatalogue(emptyList())
        }
    }

    /**
     * With the channel's extensions read over GraphQL, the live chat header's extension icon opens the extensions pager in
     * the chat: a tab for each active extension (not the inactive one), the tapped one's selected, whole on screen over the
     * chat's messages; its close hides it and the chat's message shows again.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLiveChatHeadersExtensionIconOpensThePagerOfTheActiveExtensionsWhoseCloseShowsTheChatAgain() {
        val installed = { id: String, name: String, state: String -> """{"installation":{"activationConfig":{"state":"$state"},"extension":{"clientID":"$id",
            "version":"1.0","iconURLs":{"square100":"${server.url("/$id.png")}"},"name":"$name","state":"RELEASED"}}}""" }
        answers["ChannelExtensionsQuery"] = """{"channel":{"selfInstalledExtensions":[${installed("chess", "Chess Stats", "ACTIVE")},
            ${installed("board", "Board Viewer", "ACTIVE")},${installed("poll", "Old Poll", "INACTIVE")}]}}"""
        startLocalChat(irc, "hello from the local server")
        turnOn(Experiment.EXTENSIONS_TO_GQL)
        val decor = openLiveChannel().requireActivity().window.decorView
        val message = { decor.findViewById<View?>(ChatR.id.chat_message_recycler_view)?.viewsOf<TextView>()?.firstOrNull { "hello from the local server" in it.text } }
        val icon = { (decor.findViewById<View?>(ExtR.id.extension_single_icon)?.parent as View?).sized() }
        awaitOnMain({ "the header's extension icon or the chat does not show: ${shownTexts(decor)}; GraphQL asked: ${asked()}" }) { icon() != null && message().sized() != null }
        icon()!!.performClick()

        val tabs = { decor.findViewById<TabLayout?>(ExtR.id.extensions_tabs) }
        val titles = { tabs()?.viewsOf<TextView>()?.filter { it.sized() != null }?.map { it.text.toString() } }
        awaitOnMain({ "the pager shows ${titles()}, its pages at ${decor.findViewById<View?>(ExtR.id.extensions_pager)?.onScreen()}: ${shownTexts(decor)}" }) {
            titles() == listOf("Chess Stats", "Board Viewer") && decor.findViewById<View?>(ExtR.id.extensions_pager).sized() != null
        }
        assertEquals(0, tabs()!!.selectedTabPosition)
        decor.findViewById<View?>(ExtR.id.extensions_close_button).sized()!!.performClick()
        awaitOnMain({ "the pager stays: ${shownTexts(decor)}" }) { tabs()?.isShown != true && message().sized() != null }
    }

    /**
     * With the guest star bar on, the channel's guest star session (the host and three guests, two of them live) shows "2
     * guests" under the player; a tap on it lists the two live guests whole over the chat, a guest's row opens that guest's
     * user card, and the list's close shows the chat again.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLiveGuestStarPillListsTheLiveGuestsOverTheChatAndAGuestsRowOpensTheirCard() {
        val guest = { slot: String, id: String, name: String, live: Boolean -> """{"id":"$slot","contributorID":"c$slot","isSlotLive":$live,"user":{
            "__typename":"User","id":"$id","login":"${name.lowercase()}","displayName":"$name","primaryColorHex":null,"profileImageURL":null}}""" }
        val rook = """{"__typename":"User","id":"6","login":"rookrider","displayName":"RookRider","chatColor":null,"description":null,
            "profileImageURL":null,"bannerImageURL":null,"roles":null,"createdAt":"2020-01-01T00:00:00Z","hasTurbo":false"""
        answers += mapOf(
            "GuestStarSessionQuery" to """{"currentUser":null,"guestStarSession":{"id":"s1","host":{"id":"5","broadcastSettings":{"title":"Chess night"},
                "stream":{"id":"1"}},"guests":[${guest("0", "5", "Streamer", true)},${guest("1", "6", "RookRider", true)},
                ${guest("2", "7", "BishopBuddy", true)},${guest("3", "8", "PawnPusher", false)}],"self":null}}""",
            "ChatUserQuery" to """{"user":$rook},"channel":{"subscriptionProducts":[]}}""",
            "ChatUserStatus" to """{"user":$rook,"isModerator":false},"chatRoomBanStatus":null}""",
        )
        startLocalChat(irc, "hello from the local server")
        turnOn(Experiment.GUEST_STAR_METADATA_BAR)
        val activity = openLiveChannel().requireActivity()
        val decor = activity.window.decorView
        val message = { decor.findViewById<View?>(ChatR.id.chat_message_recycler_view)?.viewsOf<TextView>()?.firstOrNull { "hello from the local server" in it.text } }
        val pill = { decor.findViewById<TextView?>(GuestR.id.num_guests_text).sized() }
        awaitOnMain({ "the pill or the chat does not show: ${shownTexts(decor)}; GraphQL asked: ${asked()}" }) { pill()?.text?.toString() == "2 guests" && message().sized() != null }
        pill()!!.performClick()

        val grid = { decor.findViewById<View?>(GuestR.id.grid_container) }
        val names = { grid()?.viewsOf<TextView>()?.filter { it.id == GuestR.id.display_name && it.sized() != null }?.map { it.text.toString() } }
        awaitOnMain({ "the guests list shows ${names()}: ${shownTexts(decor)}" }) { names() == listOf("RookRider", "BishopBuddy") }
        val rookRow = grid()!!.viewsOf<TextView>().first { it.text.toString() == "RookRider" }
        generateSequence(rookRow as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val manager = activity.supportFragmentManager
        val cardName = { manager.findFragmentByTag("ChatUserDialogTag")?.view?.findViewById<TextView>(ChatR.id.username).sized() }
        awaitOnMain({ "no card of RookRider; GraphQL asked: ${asked()}" }) { cardName()?.text?.toString() == "RookRider" }
        (manager.findFragmentByTag("ChatUserDialogTag") as androidx.fragment.app.DialogFragment).dismiss()

        (grid()!!.parent as View).findViewById<View?>(GuestR.id.dismiss_button).sized()!!.performClick()
        awaitOnMain({ "the guests list stays: ${shownTexts(decor)}" }) { grid()?.isShown != true && message().sized() != null }
    }

    /** An emote of the viewer's emote sets, as the server lists it. */
    private fun emote(id: String, token: String, setId: String, type: String) =
        """{"__typename":"Emote","modifiers":null,"id":"$id","setID":"$setId","token":"$token","assetType":"STATIC","type":"$type"}"""

    /** The viewer's emote sets: the global set "0" (HeyGuys, VoHiYo, Kappa) and the channel's set "300" (its tier 1 emote someHi). */
    private val emoteSets = """[{"__typename":"EmoteSet","id":"0","emotes":[${emote("30259", "HeyGuys", "0", "GLOBALS")},
        ${emote("81274", "VoHiYo", "0", "GLOBALS")},${emote("25", "Kappa", "0", "GLOBALS")}],"owner":null},
        {"__typename":"EmoteSet","id":"300","emotes":[${emote("301", "someHi", "300", "SUBSCRIPTIONS")}],
        "owner":{"__typename":"User","id":"42","login":"streamer","displayName":"Streamer","profileImageURL":null}}]"""

    /** The server answers the viewer's emote sets, both as theirs and as those they can use in the channel. */
    private fun answerEmoteSets() {
        answers["UserEmotes"] = """{"currentUser":{"id":"1234","emoteSets":$emoteSets}}"""
        answers["AvailableEmoteSetsQuery"] = """{"user":{"channel":{"self":{"availableEmoteSets":$emoteSets}}}}"""
    }

    /** The live chat's emote button opens the picker, which lists the viewer's emotes from the server; a tapped one goes into the message. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLiveChatsEmotePickerListsTheViewersEmotesAndATappedOneGoesIntoTheMessage() {
        answerEmoteSets()
        startLocalChat(irc, "hello")
        val decor = openLiveChannel().requireActivity().window.decorView
        val button = { decor.findViewById<View?>(ChatR.id.emoticon_picker).sized() }
        awaitOnMain({ "the chat's emote button is not on screen" }) { button() != null }
        button()!!.performClick()

        val picker = { decor.viewsOf<RecyclerView>().firstOrNull { it.isShown && it.findViewById<View?>(ChatR.id.emote_icon) != null } }
        awaitOnMain({ "the picker lists ${picker()?.adapter?.itemCount} emotes, at ${picker()?.let { l -> (0 until l.childCount).map { l.getChildAt(it).onScreen() to l.getChildAt(it).width } }} in ${picker()?.onScreen()}" }) {
            picker()?.let { list -> list.adapter?.itemCount == 4 && list.childCount == 4 && (0 until 4).all { list.getChildAt(it).sized() != null } } == true
        }
        picker()!!.getChildAt(0).performClick()
        val input = decor.findViewById<TextView>(ChatR.id.message_input)
        assertEquals("HeyGuys", input.text.toString().trim())
    }

    /**
     * With rituals turned on over pub-sub and a first-time chatter token available, opens the live chat and waits until the prompt
     * shows with its title, emotes and close button, the chat's messages and input beside it; then runs [then] with the prompt's header.
     */
    private fun withTheFirstTimeChatterPromptShown(then: (header: () -> ViewGroup?) -> Unit) {
        answerEmoteSets()
        answers["ListRitualTokensQuery"] = """{"user":{"self":{"ritualTokens":[{"__typename":"RitualToken","id":"t1","type":"NEW_CHATTER",
            "status":"AVAILABLE","expiresAt":"2027-06-01T00:00:00Z","user":null,"channel":{"id":"42"}}]}}}"""
        val pubsub = LocalPubSub()
        pubsub.start()
        try {
            startLocalChat(irc, "hello from the local server")
            val decor = openLiveChannel().requireActivity().window.decorView
            val header = { decor.findViewById<ViewGroup?>(ChatR.id.first_time_chatter_header) }
            val title = { header()?.findViewById<TextView>(ChatR.id.first_time_chatter_title).sized() }
            val emotes = { header()?.findViewById<ViewGroup>(ChatR.id.first_time_chatter_emotes) }
            val close = { header()?.findViewById<View>(ChatR.id.close_button).sized() }
            // The prompt (hidden until a token comes) has the viewer's emotes.
            awaitOnMain({ "the prompt has no emotes; GraphQL asked: ${asked()}" }) { emotes()?.childCount == 2 }
            pubsub.publish("stream-chat-room-v1.42", """{"type":"updated_channel_chat_property","is_rituals_enabled":true}""")
            val row = { decor.findViewById<View?>(ChatR.id.chat_message_recycler_view)?.viewsOf<TextView>()?.firstOrNull { "hello from the local server" in it.text } }
            awaitOnMain({ "the prompt's title ${title()?.text}, emotes ${emotes()?.childCount}, close ${close()}; the row ${row()?.onScreen()}, " +
                "the input ${decor.findViewById<View?>(ChatR.id.message_input)?.onScreen()}" }) {
                title()?.text?.toString() == "New to this chat? Say hello!" && emotes()?.let { e -> e.childCount == 2 && (0 until 2).all { e.getChildAt(it).sized() != null } } == true &&
                    close() != null && row().sized() != null && decor.findViewById<View?>(ChatR.id.message_input).sized() != null
            }
            then(header)
        } finally {
            pubsub.stop()
        }
    }

    /** The first-time chatter prompt (see [withTheFirstTimeChatterPromptShown]): HeyGuys redeems the token with its word and the prompt goes. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun withRitualsOnTheLiveChatsFirstTimeChatterPromptShowsBesideTheChatAndRedeemsTheToken() {
        answers["RedeemRitualTokenMutation"] = """{"redeemRitualToken":{"error":null,"token":null}}"""
        withTheFirstTimeChatterPromptShown { header ->
            header()!!.findViewById<ViewGroup>(ChatR.id.first_time_chatter_emotes).getChildAt(0).performClick()
            awaitOnMain({ "no redemption sent; GraphQL asked: ${asked()}" }) { "RedeemRitualTokenMutation" in asked() }
            assertEquals("HeyGuys", synchronized(operations) { variables["RedeemRitualTokenMutation"]!!.getJSONObject("input").getString("messageText") })
            awaitOnMain({ "the prompt stays after the redemption" }) { header().sized() == null }
        }
    }

    /** The first-time chatter prompt (see [withTheFirstTimeChatterPromptShown]) goes when the chat input's banners hide it and comes back when they show it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLiveChatsFirstTimeChatterPromptHidesAndShowsAsTheInputsBannersAsk() {
        withTheFirstTimeChatterPromptShown { header ->
            val activity = generateSequence(header()!!.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first()
            val theatre = activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Live>().single()
            val banners = coordinatorOf(theatre).field("liveChatPresenter").field("chatViewPresenter").field("chatMessageInputViewPresenter")
                .field("chatMessageInputBannersPresenter") as ChatMessageInputBannersPresenter
            banners.setFirstTimeChatterVisibility(false)
            awaitOnMain({ "the prompt stays when hidden" }) { header().sized() == null }
            banners.setFirstTimeChatterVisibility(true)
            awaitOnMain({ "the prompt does not come back when shown" }) { header().sized() != null }
        }
    }

    /**
     * An emote tapped in a live chat message (a touch at its place in the row) opens its card: Kappa's says it is a global
     * emote; the channel's tier 1 emote's names the channel, live, with Subscribe and Report. A tap on the row's text beside
     * the emotes opens no card. With the store on, the card's Subscribe opens the subscription page titled with the channel's
     * display name.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anEmoteTappedInALiveChatMessageOpensItsCard() {
        // The channel sells a tier 1, which the viewer does not hold.
        answers["SubscriptionProductsQuery"] = """{"user":{"login":"streamer","displayName":"Streamer","profileImageURL":null,"self":null,
            "subscriptionProductsResult":{"__typename":"SubscriptionProductsConnection","nodes":[{"__typename":"SubscriptionProduct",
            "id":"p1000","tier":"1000","name":"streamer","emoteSetID":"300","hasAdFree":false,"emotes":[{"token":"someHi","id":"301","assetType":"STATIC"}],
            "emoteModifiers":null,"owner":{"id":"42","displayName":"Streamer","broadcastBadges":[]},"offers":[{"__typename":"Offer","id":"offer-1000",
            "platform":"ANDROID","eligibility":{"isEligible":true,"reasonCode":null},"listing":{"chargeModel":{"credit":null,"external":
            {"previewSKU":"sub_1000","provider":"GOOGLE"}}},"giftType":null,"quantity":null}],"gifting":{"community":null},"self":{"benefit":null}}]}}}"""
        answers["EmoteCardQuery"] = """{"emote":{"id":"25","token":"Kappa","type":"GLOBALS","assetType":"STATIC","setID":"0","owner":null,
            "bitsBadgeTierSummary":null,"subscriptionSummaries":null},"user":null}"""
        storeOn()
        startLocalChat(irc, "hello Kappa someHi", tags = ";emotes=25:6-10/301:12-17")
        val activity = openLiveChannel().requireActivity()
        val row = { activity.findViewById<View?>(ChatR.id.chat_message_recycler_view)?.viewsOf<TextView>()?.firstOrNull { "hello Kappa someHi" in it.text.toString() }.sized() }
        awaitOnMain({ "the message is not on screen" }) { row() != null }
        val text = { word: String -> row()!!.text.toString().indexOf(word).let { it to it + word.length } }
        val card = { activity.supportFragmentManager.fragments.filterIsInstance<EmoteCardDialogFragment>().singleOrNull() }
        val shown = { id: Int -> card()?.view?.findViewById<TextView>(id).sized()?.text?.toString() }

        text("hello").let { (start, end) -> activity.tap(row()!!, start, end) }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertTrue("GraphQL asked: ${asked()}", card() == null && "EmoteCardQuery" !in asked())

        text("Kappa").let { (start, end) -> activity.tap(row()!!, start, end) }
        awaitOnMain({ "Kappa's card shows ${shown(ChatR.id.emote_card_name)}, ${shown(ChatR.id.emote_card_type)}; GraphQL asked: ${asked()}" }) {
            shown(ChatR.id.emote_card_name) == "Kappa" && shown(ChatR.id.emote_card_type) == "Global Emote"
        }
        assertEquals("25", synchronized(operations) { variables["EmoteCardQuery"]!!.getString("emoteID") })
        card()!!.dialog!!.cancel()
        awaitOnMain({ "Kappa's card stays" }) { card() == null }

        answers["EmoteCardQuery"] = """{"emote":{"id":"301","token":"someHi","type":"SUBSCRIPTIONS","assetType":"STATIC","setID":"300",
            "owner":${CHANNEL.replace("\"stream\":null", "\"stream\":{\"type\":\"live\"}")},"bitsBadgeTierSummary":null,
            "subscriptionSummaries":[{"tier":"TIER_1","emotes":[{"id":"301"}]}]},"user":null}"""
        text("someHi").let { (start, end) -> activity.tap(row()!!, start, end) }
        val ids = listOf(ChatR.id.emote_card_name, ChatR.id.emote_card_type, ChatR.id.emote_card_channel_button, ChatR.id.live_indicator,
            ChatR.id.emote_card_subscribe_button, ChatR.id.emote_card_report_button)
        awaitOnMain({ "someHi's card shows ${ids.map(shown)}" }) {
            ids.map(shown) == listOf("someHi", "Tier 1 Subscriber Emote", "Streamer", "Live", "Subscribe", "Report")
        }

        // With the store on, Subscribe opens the channel's subscription page, titled with its display name.
        val subscribe = { card()?.view?.findViewById<View>(ChatR.id.emote_card_subscribe_button).sized() }
        awaitOnMain({ "Subscribe is ${subscribe()?.isEnabled}" }) { subscribe()?.isEnabled == true }
        subscribe()!!.performClick()
        val title = { activity.findViewById<View?>(R.id.toolbar)?.viewsOf<TextView>()?.firstOrNull { it.text.toString() == "Streamer" }.sized() }
        awaitOnMain({ "the page shows ${shownTexts(activity.window.decorView)}" }) {
            activity.supportFragmentManager.fragments.any { it is SubscriptionProductFragment && it.isResumed } && title() != null
        }
    }

    /** The first-time chatter prompt's close button (whole on screen, see [withTheFirstTimeChatterPromptShown]) dismisses the channel's token and the prompt goes. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLiveChatsFirstTimeChatterPromptsCloseButtonDismissesTheToken() {
        answers["DismissRitualTokenMutation"] = """{"dismissRitualToken":{"error":null,"token":null}}"""
        withTheFirstTimeChatterPromptShown { header ->
            header()!!.findViewById<View>(ChatR.id.close_button).performClick()
            awaitOnMain({ "no dismissal sent; GraphQL asked: ${asked()}" }) { "DismissRitualTokenMutation" in asked() }
            val input = synchronized(operations) { variables["DismissRitualTokenMutation"]!!.getJSONObject("input") }
            assertEquals("42 NEW_CHATTER", input.getString("channelID") + " " + input.getString("type"))
            awaitOnMain({ "the prompt stays after the dismissal" }) { header().sized() == null }
        }
    }

    private companion object {
        /** An ad server's answer: a pod of two 5 s linear ads, whose events are tracked at this server. */
        val AD_VAST = (1..2).joinToString("", """<VAST version="3.0">""", "</VAST>") { ad ->
            """<Ad id="ad-$ad" sequence="$ad"><InLine><AdSystem>s</AdSystem><AdTitle>An ad</AdTitle>
            <Impression>http://localhost:8080/ad/$ad/impression</Impression>
            <Creatives><Creative id="c-$ad"><Linear><Duration>00:00:05</Duration><TrackingEvents>""" +
                listOf("start", "firstQuartile", "midpoint", "thirdQuartile", "complete")
                    .joinToString("") { """<Tracking event="$it">http://localhost:8080/ad/$ad/$it</Tracking>""" } +
                """</TrackingEvents>
            <MediaFiles><MediaFile delivery="progressive" type="video/mp4" bitrate="800" width="640" height="360">http://localhost:8080/ad.mp4</MediaFile></MediaFiles>
            </Linear></Creative></Creatives></InLine></Ad>"""
        }

        /** The ads' media file: an MP4 movie box holding only its header (version 0), 5000 units of 1/1000 s long. */
        val AD_MP4: ByteArray = Buffer().writeInt(8 + 108).writeUtf8("moov").writeInt(108).writeUtf8("mvhd")
            .writeInt(0).writeInt(0).writeInt(0).writeInt(1000).writeInt(5000).write(ByteArray(80)).readByteArray()

        const val CHANNEL = """{"__typename":"User","stream":null,"channelId":"42","profileViewCount":0,
            "followers":{"totalCount":1},"description":"","login":"streamer","displayName":"Streamer",
            "profileImageURL":null,"bannerImageURL":null,"roles":null,"lastBroadcast":null,"broadcastSettings":{"isMature":false}}"""

        const val STREAM = """{"__typename":"Stream","streamBroadcaster":$CHANNEL,"id":"9001",
            "averageFPS":60.0,"streamDate":"2026-01-01T00:00:00Z","game":null,"height":1080,"previewImageURLSmall":null,
            "previewImageURLMedium":null,"previewImageURLLarge":null,"previewImageURLTemplate":null,"restrictionType":null,
            "restrictionOptions":[],"self":null,"streamTitle":"A live stream","type":"live","streamViewCount":7,
            "streamTags":[],"isEncrypted":false,"broadcasterSoftware":null,"freeformTags":[]}"""

        /** Another channel's stream. */
        val OTHER_STREAM = STREAM.replace("\"42\"", "\"43\"").replace("streamer", "other").replace("Streamer", "Other")
            .replace("A live stream", "Another live stream")

        val ANSWERS = mapOf(
            "StreamModelQuery" to """{"user":{"stream":$STREAM}}""",
            // The viewer follows the channel and holds its tier 1 subscription (bought on the web).
            "IsFollowingUserQuery" to """{"user":{"self":{"follower":{"notificationSettings":{"isEnabled":true}},"canFollow":true}}}""",
            "SubscriptionProductsQuery" to """{"user":{"login":"streamer","displayName":"Streamer","profileImageURL":null,"self":null,
                "subscriptionProductsResult":{"__typename":"SubscriptionProductsConnection","nodes":[{"__typename":"SubscriptionProduct",
                "id":"p1000","tier":"1000","name":"streamer","emoteSetID":"s1000","hasAdFree":false,"emotes":[],"emoteModifiers":null,
                "owner":{"id":"42","displayName":"Streamer","broadcastBadges":[]},"offers":[],"gifting":{"community":null},
                "self":{"benefit":{"id":"b1","originID":"o1","platform":"WEB","endsAt":"2027-01-17T00:00:00Z","renewsAt":null,
                "purchasedWithPrime":false,"gift":{"isGift":false},"product":{"id":"p1000","hasAdFree":false}}}}]}}}""",
            // The multi-view the channel hosts: its stream and another channel's.
            "ChannelMultiViewQuery" to """{"user":{"__typename":"User","id":"42","profileImageURL":null,"self":null,"channel":{
                "viewerCountSortedChanlets":[{"__typename":"Channel","owner":{"stream":$STREAM},"contentAttributes":[],"restriction":null},
                {"__typename":"Channel","owner":{"stream":$OTHER_STREAM},"contentAttributes":[],"restriction":null}],
                "stableSortedChanlets":[{"owner":{"id":"42"}},{"owner":{"id":"43"}}]}}}""",
            // The channel hosts a multi-view (with the other channel).
            "ChannelMultiViewMetadataQuery" to """{"user":{"__typename":"User","id":"42","self":null,"channel":{"__typename":"Channel",
                "chanlets":[{"owner":{"id":"43"}}],"restriction":null}}}""",
            // The channel's live squad stream, with the other channel.
            "ChannelSquadMetadataQuery" to """{"user":{"squadStream":{"id":"squad-1","status":"LIVE",
                "owner":{"__typename":"User","id":"42","displayName":"Streamer","login":"streamer"},
                "members":[{"__typename":"User","id":"42","displayName":"Streamer","login":"streamer"},
                {"__typename":"User","id":"43","displayName":"Other","login":"other"}]}}}""",
            // The channel's watch party: a Prime Video movie.
            "UserByIdWatchPartyQuery" to """{"user":{"id":"42","login":"streamer","stream":null,"watchParty":{"error":null,"session":{
                "id":"party-1","state":"IN_PROGRESS","title":"Movie night","viewersCount":3,"decoration":{"item":{"id":"title-1",
                "type":"MOVIE","title":"A Prime movie","thumbnailURL":"","isMature":false,"primeVideoLink":null,"details":null}}}}}}""",
            "StreamAccessTokenQuery" to """{"streamPlaybackAccessToken":{"__typename":"PlaybackAccessToken",
                "signature":"sig-of-streamer","value":"{\"channel\":\"streamer\"}"}}""",
            "VodModelQuery" to """{"video":{"__typename":"Video","id":"123456","broadcastType":"ARCHIVE",
                "vodDate":"2026-01-01T00:00:00Z","owner":$CHANNEL,"game":null,"self":null,"lengthSeconds":600,
                "previewThumbnailURLMedium":null,"previewThumbnailURLLarge":null,"publishedAt":null,
                "vodTitle":"A past broadcast","vodViewCount":5,"contentTags":[],"resourceRestriction":null}}""",
            "VodAccessTokenQuery" to """{"videoPlaybackAccessToken":{"signature":"sig-of-123456","value":"{\"vod_id\":123456}"}}""",
            "ClipQuery" to """{"clip":{"__typename":"Clip","url":"https://clips.localhost/AClipSlug","slug":"AClipSlug",
                "createdAt":"2026-01-01T00:00:00Z","title":"A clip","id":"777","durationSeconds":30,"viewCount":3,
                "creationState":"CREATED","tiny":"","small":"","medium":"","game":null,
                "broadcaster":{"displayName":"Streamer","login":"streamer","id":"42","profileImageURL":null,"roles":null,"stream":null},
                "curator":null,"broadcast":null,
                "videoQualities":[{"quality":"480","frameRate":30.0,"sourceURL":"http://localhost:8080/clip-480.mp4"}],
                "video":null,"playbackAccessToken":{"value":"{\"authorization\":{\"forbidden\":false}}","signature":"clip-sig"},"videoOffsetSeconds":null}}""",
            "ChannelModelFromId" to """{"user":$CHANNEL}""",
            "GrandDads" to """{"adContext":{"declineState":{"shouldDecline":false,"reason":null},"radToken":"rad-1"}}""",
            "VaesAdTagRequestInfoQuery" to """{"requestInfo":{"countryCode":"US","ipAddress":null}}""",
            "ChannelMetadataQuery" to """{"user":{"__typename":"User","adProperties":{"adServerDefault":"vaes","hasTurboDisabled":false,
                "hasVodAdsEnabled":true,"hasPrerollsDisabled":false,"isMultiplayerAdsForSubsEnabled":false,"requiredAge":0,
                "vodArchiveMidrolls":"none","vodArchiveMidrollsBreakLength":0,"vodArchiveMidrollsFrequency":0},"stream":null}}""",
        )

        fun playlist(variant: String) = """#EXTM3U
#EXT-X-TWITCH-INFO:NODE="node-1",VIDEO-SESSION-ID="session-1"
#EXT-X-MEDIA:TYPE=VIDEO,GROUP-ID="chunked",NAME="Source",AUTOSELECT=YES,DEFAULT=YES
#EXT-X-STREAM-INF:BANDWIDTH=6000000,RESOLUTION=1920x1080,CODECS="avc1.64002A,mp4a.40.2",VIDEO="chunked",FRAME-RATE=60.000
http://localhost:8080/$variant
#EXT-X-MEDIA:TYPE=VIDEO,GROUP-ID="720p30",NAME="720p",AUTOSELECT=YES,DEFAULT=YES
#EXT-X-STREAM-INF:BANDWIDTH=2300000,RESOLUTION=1280x720,CODECS="avc1.4D401F,mp4a.40.2",VIDEO="720p30",FRAME-RATE=30.000
http://localhost:8080/$variant
#EXT-X-MEDIA:TYPE=VIDEO,GROUP-ID="audio_only",NAME="audio_only",AUTOSELECT=NO,DEFAULT=NO
#EXT-X-STREAM-INF:BANDWIDTH=160000,CODECS="mp4a.40.2",VIDEO="audio_only"
http://localhost:8080/$variant
"""

        /** A live media playlist whose stream carries, 10 s in, the timed metadata of the class (and the attributes after it) given. */
        const val MEDIA_PLAYLIST = """#EXTM3U
#EXT-X-TARGETDURATION:2
#EXT-X-PROGRAM-DATE-TIME:2026-01-01T00:00:00.000Z
#EXT-X-DATERANGE:ID="ad-1",CLASS="%s",START-DATE="2026-01-01T00:00:10.000Z"
#EXTINF:2.000,live
http://localhost:8080/segment.ts
"""

        /** An ad poll event of the channel with Chess, Go and Shogi's votes, its first reward 10 Bits a vote; its line item is the stitched ad's. */
        fun adPoll(type: String, chess: Int, go: Int, shogi: Int) = """{"type":"$type","data":{"poll":{"poll_id":"poll-1",
            "title":"Which board game next?","started_at":"2026-01-01T00:00:00Z","duration_seconds":60,"total_voters":${chess + go + shogi},
            "total_votes":${chess + go + shogi},"end_at":null,"minimum_duration_seconds":30,"rewards":[{"type":"BITS","current_total":0,
            "next_vote_total":10}],"status":"Active","choices":""" + listOf("Chess" to chess, "Go" to go, "Shogi" to shogi).joinToString(",", "[", "]") {
                """{"choice_id":"${it.first.lowercase()}","title":"${it.first}","total_votes":${it.second},"image_url":"","total_voters":${chess + go + shogi}}"""
            } + ""","max_votes":0,"remaining_duration_seconds":60,"line_item_ids":["line-1"],"campaign_id":"campaign-1"}}}"""

        /** A live media playlist whose timed metadata is a stitched multiplayer ad: its start, its start quartile 1 s in, the live source back 20 s in. */
        const val AD_POLL_MEDIA_PLAYLIST = """#EXTM3U
#EXT-X-TARGETDURATION:2
#EXT-X-PROGRAM-DATE-TIME:2026-01-01T00:00:00.000Z
#EXT-X-DATERANGE:ID="stitched-ad-1",CLASS="twitch-stitched-ad",START-DATE="2026-01-01T00:00:00.000Z",DURATION=20.0,X-TV-TWITCH-AD-POD-POSITION="1",X-TV-TWITCH-AD-POD-LENGTH="1",X-TV-TWITCH-AD-ROLL-TYPE="MIDROLL",X-TV-TWITCH-AD-LINE-ITEM-ID="line-1",X-TV-TWITCH-AD-FORMAT="multiplayer_ad"
#EXT-X-DATERANGE:ID="stitched-ad-1-start",CLASS="twitch-ad-quartile",START-DATE="2026-01-01T00:00:01.000Z",X-TV-TWITCH-AD-QUARTILE="Start"
#EXTINF:2.000,
http://localhost:8080/segment-1.ts
#EXT-X-DATERANGE:ID="source-1",CLASS="twitch-stream-source",START-DATE="2026-01-01T00:00:20.000Z",X-TV-TWITCH-STREAM-SOURCE="live"
"""

        /** The video server's playlists by path: a live channel's and a past broadcast's. */
        val PLAYLISTS = mapOf(
            "/api/channel/hls/streamer.m3u8" to playlist("hls/streamer/chunked/index-live.m3u8"),
            "/vod/123456.m3u8" to playlist("vod/123456/chunked/index-dvr.m3u8"),
        )
    }
}

/** The platform gives a surface view its surface once a window shows it; Robolectric's holder has none. */
@Implements(SurfaceView::class)
class ShownSurfaceView : ShadowSurfaceView() {
    private val shown by lazy { Surface(SurfaceTexture(0)) }

    @Implementation
    override fun getHolder(): SurfaceHolder = object : SurfaceHolder by fakeSurfaceHolder {
        override fun getSurface(): Surface = shown
    }
}
