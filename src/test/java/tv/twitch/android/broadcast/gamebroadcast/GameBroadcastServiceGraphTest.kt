package tv.twitch.android.broadcast.gamebroadcast

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.app.broadcast.StartBroadcastParams
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneOverlayPresenter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.resources.R as TwitchCoreR

/**
 * The game broadcast service as the graph injects it: the command intents it gets (here the notification's
 * mute action) go to the broadcast's state, which its stream-controls overlay shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class GameBroadcastServiceGraphTest {

    @Test
    fun theNotificationsMuteActionShowsTheOverlaysMicrophoneAsMuted() {
        val controller = Robolectric.buildService(GameBroadcastService::class.java).create()
        val service = controller.get()
        @Suppress("UNCHECKED_CAST")
        val windows = GameBroadcastService::class.java.getDeclaredField("overlayViews")
            .apply { isAccessible = true }.get(service) as List<View>
        val microphone = windows.firstNotNullOf { it.findViewById<ImageView>(R.id.microphone_toggle) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TwitchCoreR.drawable.ic_microphone, shadowOf(microphone.drawable).createdFromResId)

        service.onStartCommand(Intent(GameBroadcastIntentHelper.GameBroadcastAction.MUTE_MICROPHONE.actionString), 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TwitchCoreR.drawable.ic_microphone_disabled, shadowOf(microphone.drawable).createdFromResId)
    }

    @Test
    fun theStreamControlsCommandsCaptureSettingsReachTheSceneOverlay() {
        val service = Robolectric.buildService(GameBroadcastService::class.java).create().get()
        val params = ScreenCaptureParams(
            StartBroadcastParams(1, "Just Chatting", "Hello", "en", null), StreamQualityParams(), null, StreamQualityParams(),
        )
        service.onStartCommand(Intent().putExtra("streamControlsParams", StreamControlsParams(params, false)), 0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val overlay = field(field(service.presenter, "gameOverlayPresenter"), "sceneControlsPresenter")
        @Suppress("UNCHECKED_CAST")
        val sceneOverlay = (field(overlay, "lifecycleAwareChildren", BasePresenter::class.java) as Set<Any>)
            .filterIsInstance<SceneOverlayPresenter>().single()
        assertEquals(params, sceneOverlay.stateObserver().timeout(5, TimeUnit.SECONDS).blockingFirst().screenCaptureParams)
    }

    private fun field(owner: Any, name: String, declaredIn: Class<*> = owner.javaClass): Any =
        declaredIn.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
