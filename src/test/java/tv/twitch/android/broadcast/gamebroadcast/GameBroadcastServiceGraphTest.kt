/*
 * Robolectric tests of GameBroadcastService, built by Robolectric's service controller under the
 * graph test application. Each test creates the service and sends it a start command, either a
 * notification action string or an intent carrying StreamControlsParams. It then idles the main
 * looper so posted work runs, and inspects the overlay windows the service holds. Those views and
 * presenters are private, so overlayView and field reach them by reflection; a renamed field
 * breaks these tests at run time rather than at compile time. DestroyRecordingEGL14 stands in for
 * the EGL14 shadow in one test so destroyed surfaces can be counted.
 */
package tv.twitch.android.broadcast.gamebroadcast

import android.content.Intent
import android.opengl.EGL14
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Looper
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEGL14
import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.app.broadcast.StartBroadcastParams
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneOverlayPresenter
import tv.twitch.android.broadcast.gamebroadcast.settings.StreamControlsSettingsActivity
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.resources.R as TwitchCoreR

/**
 * The game broadcast service as the graph injects it: the command intents it gets (here the notification's
 * mute action) go to the broadcast's state, which its stream-controls overlay shows; the overlay's settings
 * button opens the stream controls settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class GameBroadcastServiceGraphTest {
    /**
     * One set of capture parameters shared by the tests; the scene overlay test compares the state
     * it observes against this same value by equality.
     */
    private val params = ScreenCaptureParams(
        StartBroadcastParams(1, "Just Chatting", "Hello", "en", null), StreamQualityParams(), null, StreamQualityParams(),
    )

    @Test
    fun theNotificationsMuteActionShowsTheOverlaysMicrophoneAsMuted() {
        val controller = Robolectric.buildService(GameBroadcastService::class.java).create()
        val service = controller.get()
        val microphone = overlayView<ImageView>(service, R.id.microphone_toggle)
        shadowOf(Looper.getMainLooper()).idle()
        // createdFromResId names the resource the drawable was loaded from, so the check does not
        // depend on image contents.
        assertEquals(TwitchCoreR.drawable.ic_microphone, shadowOf(microphone.drawable).createdFromResId)

        // The action string alone, with no extras, selects the mute command; flags 0 and startId
        // 1, as for a first start.
        service.onStartCommand(Intent(GameBroadcastIntentHelper.GameBroadcastAction.MUTE_MICROPHONE.actionString), 0, 1)
        // The overlay's change only becomes visible once the main looper's queued work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TwitchCoreR.drawable.ic_microphone_disabled, shadowOf(microphone.drawable).createdFromResId)
    }

    @Test
    fun theStreamControlsCommandsCaptureSettingsReachTheSceneOverlay() {
        val service = startedForStreamControls()

        // Follows the private chain presenter, then gameOverlayPresenter, then
        // sceneControlsPresenter.
        val overlay = field(field(service.presenter, "gameOverlayPresenter"), "sceneControlsPresenter")
        // lifecycleAwareChildren is declared on BasePresenter, not on the runtime class, so that
        // class is passed to field; single() throws unless exactly one child is a
        // SceneOverlayPresenter.
        @Suppress("UNCHECKED_CAST")
        val sceneOverlay = (field(overlay, "lifecycleAwareChildren", BasePresenter::class.java) as Set<Any>)
            .filterIsInstance<SceneOverlayPresenter>().single()
        // The 5 s timeout makes a state that never arrives fail the test instead of blocking
        // forever; only the first emitted state is compared.
        assertEquals(params, sceneOverlay.stateObserver().timeout(5, TimeUnit.SECONDS).blockingFirst().screenCaptureParams)
    }

    /**
     * The stream controls of a running broadcast: the overlay's settings button opens the stream controls
     * settings, which show their main page.
     */
    @Test
    fun theOverlaysSettingsButtonOpensTheStreamControlsSettings() {
        val service = startedForStreamControls()
        overlayView<View>(service, R.id.broadcast_settings_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The service starts the settings activity through the application, so the start is
        // recorded on the application's shadow.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A recorded intent is not launched on its own, so the test builds the settings activity
        // from it to see what it shows.
        val settings = Robolectric.buildActivity(StreamControlsSettingsActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The ?. turns a missing view into a null visibility, so the check fails on the comparison
        // instead of throwing.
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.message_bubbles_menu_item)?.visibility)
    }

    /** The be-right-back scene draws its background through an EGL window surface, which the service's end frees. */
    @Test
    @Config(shadows = [DestroyRecordingEGL14::class])
    fun endingTheServiceAfterTheBeRightBackSceneFreesTheBackgroundsEglSurface() {
        val controller = Robolectric.buildService(GameBroadcastService::class.java).create()
        // Started as startedForStreamControls does, but the controller is kept so destroy() can
        // run the service's end.
        controller.get().onStartCommand(Intent().putExtra("streamControlsParams", StreamControlsParams(params, false)), 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // Picking the be-right-back state brings up the scene whose background is drawn through an
        // EGL window surface.
        overlayView<View>(controller.get(), R.id.brb_state_radio_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The list sits in a companion object and is not cleared here, so it holds each surface
        // destroyed through this shadow since the class loaded.
        assertEquals(1, DestroyRecordingEGL14.destroyedSurfaces.size)
    }

    /** The service as the stream info page's "open stream controls" starts it. */
    private fun startedForStreamControls(): GameBroadcastService {
        // The controller is dropped after get(), so the test never destroys this service.
        val service = Robolectric.buildService(GameBroadcastService::class.java).create().get()
        service.onStartCommand(Intent().putExtra("streamControlsParams", StreamControlsParams(params, false)), 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        return service
    }

    private fun <T : View> overlayView(service: GameBroadcastService, id: Int): T {
        @Suppress("UNCHECKED_CAST")
        val windows = field(service, "overlayViews") as List<View>
        // Searches each overlay window for the id and returns the first match; firstNotNullOf
        // throws NoSuchElementException when no window has it.
        return windows.firstNotNullOf { it.findViewById<T>(id) }
    }

    /**
     * getDeclaredField sees only fields declared on declaredIn itself, so an inherited field needs
     * its declaring class passed in.
     */
    private fun field(owner: Any, name: String, declaredIn: Class<*> = owner.javaClass): Any =
        declaredIn.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}

/** Robolectric's EGL, which also records the window surfaces destroyed. */
@Implements(EGL14::class)
class DestroyRecordingEGL14 : ShadowEGL14() {
    companion object {
        /**
         * Kept in the companion so the static implementation below and the test share one list.
         */
        val destroyedSurfaces = mutableListOf<EGLSurface>()

        @JvmStatic
        @Implementation
        fun eglDestroySurface(display: EGLDisplay, surface: EGLSurface): Boolean = destroyedSurfaces.add(surface)
    }
}
