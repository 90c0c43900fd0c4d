/*
 * Drives the real broadcast activity under Robolectric, with a local GraphQL server and a mock IRC
 * server answering the app's requests, and checks each job by its visible result or by private
 * state read through reflection. Most tests open the screen through openBroadcastScreen, which
 * seeds permissions, preferences, two cameras and an online network before building the activity;
 * many then go live through goLive. Work posted to the main looper runs only when a test idles it,
 * so each click is followed by an idle or by awaitOnMain before anything is asserted. tearDown
 * stops both servers and clears process-wide state: the chat address property and the fetched
 * experiment map.
 */
package tv.twitch.android.broadcast.irl

import android.Manifest
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.StreamConfigurationMapBuilder
import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.broadcast.irl.broadcastsolution.SdkIrlBroadcasting
import tv.twitch.android.broadcast.observables.BroadcastingRxWrapper
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryAdapterBinder
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryFragment
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryModel
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryViewModel
import tv.twitch.android.broadcast.onboarding.config.IrlBroadcastConfigViewPresenter
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment
import tv.twitch.android.broadcast.onboarding.streamtips.GameBroadcastStreamTipsFragment
import tv.twitch.android.broadcast.reviewbroadcast.ReviewBroadcastFragment
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.broadcast.solution.IrlBroadcastSolutionEvent
import tv.twitch.android.shared.chat.R as ChatR
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.startLocalChat
import tv.twitch.android.testing.viewsOf
import tv.twitch.broadcast.BroadcastState

/**
 * The IRL broadcast screen's jobs, from the broadcast activity as the program starts it (camera
 * and microphone granted, the legal notice seen, a back and a front camera): the start with the
 * streamer's title, its chat, the switch of camera, the mute, the end of the stream and its review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class IrlBroadcastJobsTest {
    /**
     * A new server pair is made for each test, since JUnit builds a fresh instance per test
     * method; tests that need GraphQL answers start gql themselves.
     */
    private val gql = LocalGqlServer()
    private val irc = MockWebServer()

    @After
    fun tearDown() {
        gql.stop()
        irc.shutdown()
        // System properties outlive the test instance, so the chat address is cleared here rather
        // than left for the next test.
        System.clearProperty("network.url.chat")
        // Resets the map gameBroadcastingOn fills, so game broadcasting is not left on for later
        // tests.
        ExperimentCache.setFetchedMiniExperimentsMap(null)
    }

    /**
     * The start goes as far as the app takes it: the streaming SDK's solution is told to start the
     * stream, but the SDK's pass-through encoders are set up only once the SDK is logged in, and
     * nothing in the app logs it in, so the broadcast controller's start waits 1 s for their SPS/PPS,
     * tracks the timeout and returns; the SDK is never asked to broadcast and stays ready to.
     */
    @Test
    fun theTypedTitleGoesToTheChannelsStreamInfoAndTheLiveOverlayAndTheStartToTheSdksSolution() {
        // Started before the screen is built, so it is up for any request made while the screen
        // opens.
        gql.start()
        val fragment = openBroadcastScreen()
        val root = fragment.requireView()
        // Reads the private solution out of the manager by reflection; the cast fails if the
        // manager holds another implementation.
        val solution = field(fragment.mManager, "irlBroadcastingSolution") as SdkIrlBroadcasting
        val sdk = field(solution, "broadcastingRxWrapper") as BroadcastingRxWrapper
        // Checked before the start so the final assertion shows the start left the SDK's state
        // unchanged.
        assertEquals(BroadcastState.ReadyToBroadcast, sdk.broadcastState)
        // Subscribed before going live so the start's event falls within what this observer
        // records.
        val events = solution.observeIrlBroadcastSolutionEvents().test()
        // Typed before goLive, so the title is in place when the start button is pressed.
        root.findViewById<EditText>(R.id.broadcast_title_edit).setText("Morning walk")
        goLive(fragment)

        // Reads the variables recorded for this mutation; status carries the typed title and game
        // the category name goLive selects.
        val input = gql.variablesOf("UpdateIrlBroadcastSettingsMutation").getJSONObject("broadcastInput")
        assertEquals("Morning walk", input.getString("status"))
        assertEquals("Just Chatting", input.getString("game"))
        assertEquals("Morning walk", root.findViewById<TextView>(R.id.broadcast_title_text).text.toString())
        // The values of a new subscription end in the current state; last() throws if the observer
        // emits nothing at subscription.
        val state = fragment.mViewPresenter.stateObserver().test().values().last()
        assertTrue(state.toString(), state.viewState is BroadcastViewPresenter.BroadcastViewState.Broadcasting)
        // single() also fails on more than one event, so the start must emit exactly one
        // StartingStream.
        val starting = events.values().single() as IrlBroadcastSolutionEvent.StartingStream
        // The category name is the one goLive passes to the config presenter.
        assertEquals("Just Chatting", starting.startData.startBroadcastParams.categoryName)
        assertEquals(BroadcastState.ReadyToBroadcast, sdk.broadcastState)
    }

    @Test
    fun theLiveScreensChatShowsAViewersMessageInTheStreamersChannel() {
        // Readied before the screen opens; the wait below looks for this text in the chat list.
        startLocalChat(irc, "hello streamer")
        gql.start()
        // A logged-in account, user 1234 named streamer, is stored before the activity is built.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "streamer"
        }

        val fragment = openBroadcastScreen()
        goLive(fragment)

        val list = fragment.requireView().findViewById<RecyclerView>(ChatR.id.chat_message_recycler_view)
        // Chat arrives asynchronously, so this waits on the main thread; the first lambda gives
        // the failure text with the list's item count.
        awaitOnMain({ "no message shown; the chat list holds ${list.adapter?.itemCount} items" }) {
            // viewsOf walks the list's TextViews; any row whose text contains the message passes,
            // whatever else it holds.
            list.viewsOf<TextView>().any { it.text.contains("hello streamer") }
        }
    }

    @Test
    fun theSwapButtonOpensTheFrontCamera() {
        val fragment = openBroadcastScreen()
        // openBroadcastScreen left the back lens preferred, so a front value afterwards can only
        // come from the swap.
        fragment.requireView().findViewById<View>(R.id.broadcast_swap_camera_btn).performClick()
        // A second of looper time lets delayed tasks from the click run before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Compares lens-facing constants, not the camera ids registered in openBroadcastScreen.
        assertEquals(CameraCharacteristics.LENS_FACING_FRONT, preferences().preferredCameraId)
    }

    @Test
    fun theMoreOptionsPanelMutesTheMicrophone() {
        val fragment = openBroadcastScreen()
        goLive(fragment)
        val root = fragment.requireView()
        // Opens the overflow panel; the idle lets it appear before its mute row is looked up and
        // clicked.
        root.findViewById<View>(R.id.broadcast_more_options_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<View>(R.id.broadcast_overflow_mute_mic_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Both the on-screen muted display and the encoder flag are checked, so the UI and the
        // audio path must agree.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.broadcast_muted_display).visibility)
        // Two reflective reads, the solution from the manager and then its audio encoder; !! fails
        // the test if either field is null.
        val audioEncoder = field(field(fragment.mManager, "irlBroadcastingSolution")!!, "audioEncoder")!!
        assertEquals(true, field(audioEncoder, "isMuted"))
    }

    /**
     * The MediaCodec shadow defined below is installed for this test only; the other tests run
     * with Robolectric's own.
     */
    @Test
    @Config(shadows = [EncoderInputSurfaceMediaCodec::class])
    fun endingTheStreamAndConfirmingClosesTheBroadcastScreen() {
        val fragment = openBroadcastScreen()
        goLive(fragment)
        val root = fragment.requireView()
        // The end button asks for confirmation first; the idle lets the confirm button be shown
        // before it is looked up.
        root.findViewById<View>(R.id.broadcast_end_stream_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<View>(R.id.confirm_btn).performClick()
        // A second of looper time covers the delayed steps between the confirm and the activity
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun theReviewOfTheEndedStreamSavesItsEditedTitle() {
        gql.start()
        // Canned reply for the save; the mutation's input is read back below to check what was
        // sent.
        gql.answers["UpdateVideoMutation"] = """{"updateVideo":{"video":{"id":"42"}}}"""
        val fragment = openBroadcastScreen()
        // The router is read from the manager by reflection and called directly, so no stream has
        // to end to reach the review.
        val router = field(fragment.mManager, "broadcastRouter") as InternalBroadcastRouter
        // The VOD title and the last argument are both "Morning walk", so the prefill check below
        // passes whichever of them fills the field.
        router.routeToReviewBroadcast(VodModel("v42", 42, title = "Morning walk"), "Just Chatting", "Morning walk")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single() requires exactly one review page among the activity's fragments.
        val review = fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<ReviewBroadcastFragment>().single()
        val title = review.requireView().findViewById<EditText>(R.id.broadcast_title_edit)
        assertEquals("Morning walk", title.text.toString())

        title.setText("Morning walk by the river")
        // After the save, the edited title is read from the mutation's input and the activity
        // finishing is waited for.
        review.requireView().findViewById<View>(R.id.broadcast_review_save_btn).performClick()

        val input = gql.variablesOf("UpdateVideoMutation").getJSONObject("input")
        assertEquals("Morning walk by the river", input.getString("title"))
        awaitOnMain { fragment.requireActivity().isFinishing }
    }

    /**
     * The game broadcast set-up as the broadcast activity starts it (game broadcasting on, the
     * microphone and overlay granted, the channel may stream): Stream games opens the category page,
     * a category chosen there moves the set-up on to the stream tips, and the tips, once read, on to
     * the quality settings.
     */
    @Test
    fun aCategoryChosenInTheGameBroadcastSetUpLeadsOnToTheStreamTipsAndThenTheQualitySettings() {
        gql.start()
        // Answers the eligibility query with a channel that has a stream key.
        gql.answers["CurrentUserBroadcastEligibility"] =
            """{"currentUser":{"channel":{"videoStreamSettings":{"streamKey":{"__typename":"StreamKey","value":"live_1234_key"}}}}}"""
        // Answers the network IP query with a loopback address.
        gql.answers["NetworkIpQuery"] = """{"requestInfo":{"ipAddress":"127.0.0.1"}}"""
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "streamer"
        }
        val application = RuntimeEnvironment.getApplication()
        gameBroadcastingOn()
        // Only the microphone is granted here; the camera stays denied.
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
        // setup() takes the activity through create, start and resume; the idle after it runs what
        // those posted.
        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pages = activity.supportFragmentManager

        activity.findViewById<View>(R.id.stream_games).performClick()
        // Fragment transactions complete on the main looper, so the category page is waited for
        // before it is read.
        awaitOnMain({ "no category page; shown: ${pages.fragments}" }) { pages.fragments.any { it is GameBroadcastCategoryFragment } }
        val page = pages.fragments.filterIsInstance<GameBroadcastCategoryFragment>().single()
        // The row binder is read from the page's presenter by reflection, so a selection can be
        // pushed without a visible row.
        val rows = field(page.presenter, "categoryAdapterBinder") as GameBroadcastCategoryAdapterBinder
        // Same id and name that goLive uses for the IRL category.
        val chatting = GameBroadcastCategoryModel("509658", "Just Chatting", null, null)
        // The selection event goes straight into the binder; the idle lets the page react before
        // Next is pressed.
        rows.pushEvent(GameBroadcastCategoryAdapterBinder.CategorySelectedEvent(GameBroadcastCategoryViewModel(chatting, false)))
        shadowOf(Looper.getMainLooper()).idle()
        page.requireView().findViewById<View>(R.id.next_button).performClick()
        awaitOnMain({ "no stream tips; shown: ${pages.fragments}" }) { pages.fragments.any { it is GameBroadcastStreamTipsFragment } }

        val tips = pages.fragments.filterIsInstance<GameBroadcastStreamTipsFragment>().single()
        tips.requireView().findViewById<View>(R.id.game_broadcast_stream_tips_next_button).performClick()
        awaitOnMain({ "no quality settings; shown: ${pages.fragments}" }) { pages.fragments.any { it is SimpleQualityConfigFragment } }
    }

    /**
     * Go live's "Stream IRL" (game broadcasting on) for a streamer who has granted nothing yet: the
     * pre-broadcast page's buttons ask for the camera and the microphone, and with both granted the
     * legal page's Next opens the broadcast screen.
     */
    @Test
    fun thePreBroadcastPageAsksForTheCameraAndMicrophoneAndItsNextOpensTheBroadcastScreen() {
        // Unlike openBroadcastScreen, nothing is granted or stored before the activity is built.
        gameBroadcastingOn()
        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.stream_irl).performClick()
        // Runs the navigation the Stream IRL click posts.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.camera_button).performClick()
        // Each button requests only its own permission: after the camera click the last request
        // holds CAMERA alone.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        activity.findViewById<View>(R.id.mic_button).performClick()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        // Grants go to the application directly; no permission result is delivered to the
        // activity.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        activity.findViewById<View>(R.id.done_button).performClick()
        val pages = activity.supportFragmentManager
        // Waited for, since the page change is posted to the main looper.
        awaitOnMain({ "no broadcast screen; shown: ${pages.fragments}" }) { pages.fragments.any { it is BroadcastFragment } }
    }

    /**
     * A new preferences object each call, backed by the application's stored preferences, so
     * values written in openBroadcastScreen are read back in the swap test.
     */
    private fun preferences() = BroadcastingSharedPreferences(RuntimeEnvironment.getApplication())

    private fun gameBroadcastingOn() {
        val experiment = Experiment.MOBILE_GAME_BROADCASTING
        // Marks the experiment as fetched in the cache; tearDown clears this map.
        ExperimentCache.setFetchedMiniExperimentsMap(mapOf(experiment.id to MiniExperimentModel(experiment.id, version = 1, experimentType = 1)))
        // Forces the experiment's on group through the debug preferences, alongside the cache
        // entry.
        ExperimentDebugPreferencesFile(RuntimeEnvironment.getApplication()).overrideGroupForExperiment(experiment, experiment.onGroup)
    }

    /** The broadcast screen on its IRL page, whose preview surface became available. */
    private fun openBroadcastScreen(): BroadcastFragment {
        val application = RuntimeEnvironment.getApplication()
        // Both permissions are granted before the activity is built so it opens on the broadcast
        // screen.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        preferences().apply {
            // The legal notice is marked seen and the back lens preferred.
            hasShownLegalView = true
            preferredCameraId = CameraCharacteristics.LENS_FACING_BACK
        }
        val cameras = application.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The list index becomes the camera id: "0" is the back lens, "1" the front.
        listOf(CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT).forEachIndexed { id, lens ->
            val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, lens)
            // Each camera offers a single 1280x720 output size.
            shadowOf(camera).set(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(1280, 720)).build()
            )
            shadowOf(cameras).addCamera("$id", camera)
        }
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability so the device reads as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single() fails unless exactly one broadcast fragment was added during setup.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BroadcastFragment>().single()
        val texture = fragment.requireView().viewsOf<TextureView>().first()
        // The preview texture's availability is signalled by calling its listener by hand with a
        // 1920x1080 size; !! fails if the fragment has not set a listener yet.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1920, 1080)
        // The idle lets work started by the surface callback run before the fragment is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return fragment
    }

    /** A category, start, the landscape turn and the countdown's end: the screen shows the stream. */
    private fun goLive(fragment: BroadcastFragment) {
        val presenter = fragment.mViewPresenter
        val config = field(presenter, "broadcastConfigViewPresenter") as IrlBroadcastConfigViewPresenter
        // Selects the category through the config presenter directly rather than through its
        // picker.
        config.onCategorySelected(BroadcastCategory("509658", "Just Chatting", "Just Chatting"))
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireView().findViewById<View>(R.id.start_broadcast).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reports ROTATION_90 straight to the presenter, as no real rotation happens under
        // Robolectric.
        presenter.onRotationChanged(Surface.ROTATION_90)
        // Pushes the countdown's completion into the state machine instead of waiting for it to
        // run out.
        presenter.stateMachine.pushEvent(BroadcastViewPresenter.Update.BroadcastCountdownCompleted)
        // Two seconds of looper time let the posted transitions reach the live state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * getDeclaredField searches only the runtime class of owner, not its superclasses, so a field
     * declared in a parent class or renamed throws NoSuchFieldException.
     */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}

/**
 * Robolectric's MediaCodec, whose createInputSurface (native, not shadowed there) returns null, so
 * the video encoder's thread dies at its first prepare; here the encoder gets a surface, as a
 * device's codec gives one.
 */
@Implements(MediaCodec::class)
class EncoderInputSurfaceMediaCodec : ShadowMediaCodec() {
    /**
     * Only createInputSurface is overridden; the rest of MediaCodec keeps ShadowMediaCodec's
     * behaviour, and each call returns a new Surface over a new texture.
     */
    @Implementation
    protected fun createInputSurface(): Surface = Surface(SurfaceTexture(0))
}
