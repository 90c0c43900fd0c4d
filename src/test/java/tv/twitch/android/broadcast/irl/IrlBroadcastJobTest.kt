package tv.twitch.android.broadcast.irl

import android.Manifest
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.broadcast.onboarding.config.IrlBroadcastConfigViewPresenter
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences

/**
 * The IRL (camera) broadcast from the broadcast screen: with camera and microphone granted and the
 * legal notice seen, the screen opens the IRL page, whose camera preview opens on the back camera;
 * a category and start, the landscape turn and the countdown's end start the stream through the
 * streaming SDK (its stand-in is ready to broadcast once initialized).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class IrlBroadcastJobTest {

    @Test
    fun theIrlPageOpensItsCameraAndStartsTheStream() {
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

        // The category the streamer picks from the picker (its list comes from the API).
        val presenter = fragment.mViewPresenter
        val config = BroadcastViewPresenter::class.java.getDeclaredField("broadcastConfigViewPresenter")
            .apply { isAccessible = true }.get(presenter) as IrlBroadcastConfigViewPresenter
        config.onCategorySelected(BroadcastCategory("509658", "Just Chatting", "Just Chatting"))
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<View>(R.id.start_broadcast).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The orientation sensor reports the landscape turn, then the countdown ends.
        presenter.onRotationChanged(Surface.ROTATION_90)
        presenter.stateMachine.pushEvent(BroadcastViewPresenter.Update.BroadcastCountdownCompleted)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val state = presenter.stateObserver().test().values().last()
        assertEquals(ShadowToast.getTextOfLatestToast().toString(), "Just Chatting", state.category?.categoryName)
        assertTrue(state.toString(), state.viewState is BroadcastViewPresenter.BroadcastViewState.Broadcasting)
    }

    private fun findTextureView(view: View): TextureView? {
        if (view is TextureView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findTextureView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
