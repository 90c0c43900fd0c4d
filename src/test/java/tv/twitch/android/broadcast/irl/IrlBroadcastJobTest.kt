package tv.twitch.android.broadcast.irl

import android.Manifest
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.broadcast.irl.broadcastsolution.SdkIrlBroadcasting
import tv.twitch.android.broadcast.observables.BroadcastingRxWrapper
import tv.twitch.android.broadcast.onboarding.config.IrlBroadcastConfigViewPresenter
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.broadcast.solution.IrlBroadcastSolutionEvent
import tv.twitch.broadcast.BroadcastState

/**
 * The IRL (camera) broadcast from the broadcast screen: with camera and microphone granted and the
 * legal notice seen, the screen opens the IRL page, whose camera preview opens on the back camera;
 * a category and start, the landscape turn and the countdown's end start the stream through the
 * streaming SDK's solution. That start goes as far as the app takes it: the SDK's pass-through
 * encoders are set up only once the SDK is logged in, and nothing in the app logs it in, so no
 * SPS/PPS reach the broadcast controller, whose start waits 1 s for them, tracks the timeout and
 * returns; the SDK is never asked to broadcast and stays ready to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class IrlBroadcastJobTest {

    @Test
    fun theIrlPageOpensItsCameraAndItsStartWaitsInVainForTheEncoderOfTheSdkNoOneLogsIn() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        BroadcastingSharedPreferences(application).apply {
            hasShownLegalView = true
            preferredCameraId = CameraCharacteristics.LENS_FACING_BACK
        }
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(back).set(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(1280, 720)).build()
        )
        shadowOf(application.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("0", back)
        // The device is online (the start checks the active network's internet capability).
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fragments = activity.supportFragmentManager.fragments
        val fragment = fragments.filterIsInstance<BroadcastFragment>().singleOrNull()
        assertNotNull(fragments.toString(), fragment?.mManager)
        val root = fragment!!.requireView()

        // The preview surface becomes available (no renderer draws one here) and the camera opens.
        val texture = findTextureView(root)!!
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1920, 1080)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val solution = field(fragment.mManager, "irlBroadcastingSolution") as SdkIrlBroadcasting
        val sdk = field(solution, "broadcastingRxWrapper") as BroadcastingRxWrapper
        assertEquals(BroadcastState.ReadyToBroadcast, sdk.broadcastState)
        val events = solution.observeIrlBroadcastSolutionEvents().test()

        // The category the streamer picks from the picker (its list comes from the API).
        val presenter = fragment.mViewPresenter
        val config = field(presenter, "broadcastConfigViewPresenter") as IrlBroadcastConfigViewPresenter
        config.onCategorySelected(BroadcastCategory("509658", "Just Chatting", "Just Chatting"))
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<View>(R.id.start_broadcast).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The orientation sensor reports the landscape turn, then the countdown ends.
        presenter.onRotationChanged(Surface.ROTATION_90)
        presenter.stateMachine.pushEvent(BroadcastViewPresenter.Update.BroadcastCountdownCompleted)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val state = presenter.stateObserver().test().values().last()
        assertEquals("${ShadowToast.getTextOfLatestToast()}", "Just Chatting", state.category?.categoryName)
        assertTrue(state.toString(), state.viewState is BroadcastViewPresenter.BroadcastViewState.Broadcasting)
        // The solution reported the stream starting with the picked category, and nothing after.
        assertEquals(events.values().toString(), 1, events.values().size)
        val starting = events.values().single() as IrlBroadcastSolutionEvent.StartingStream
        assertEquals("Just Chatting", starting.startData.startBroadcastParams.categoryName)
        assertEquals(BroadcastState.ReadyToBroadcast, sdk.broadcastState)
    }

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private fun findTextureView(view: View): TextureView? {
        if (view is TextureView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findTextureView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
