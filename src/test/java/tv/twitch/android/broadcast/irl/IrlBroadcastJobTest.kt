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
import java.time.Duration
import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.broadcast.onboarding.config.IrlBroadcastConfigViewPresenter
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class IrlBroadcastJobTest {

    @Test
    fun probe() {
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

        println("[probe] fragments ${activity.supportFragmentManager.fragments}")
        var fragment = activity.supportFragmentManager.fragments.filterIsInstance<BroadcastFragment>().firstOrNull()
        if (fragment == null) {
            fragment = BroadcastFragment()
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "BroadcastFragmentTag").commitNow()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        println("[probe] manager ${fragment.mManager} presenter ${fragment.mViewPresenter}")
        println("[probe] toast ${ShadowToast.getTextOfLatestToast()} finishing ${activity.isFinishing}")
        val root = fragment.requireView()
        val texture = findTextureView(root)
        println("[probe] texture $texture listener ${texture?.surfaceTextureListener}")
        texture?.surfaceTextureListener?.onSurfaceTextureAvailable(SurfaceTexture(0), 1920, 1080)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("[probe] after texture toast ${ShadowToast.getTextOfLatestToast()} finishing ${activity.isFinishing}")

        val presenter = fragment.mViewPresenter
        val config = BroadcastViewPresenter::class.java.getDeclaredField("broadcastConfigViewPresenter")
            .apply { isAccessible = true }.get(presenter) as IrlBroadcastConfigViewPresenter
        config.onCategorySelected(BroadcastCategory("509658", "Just Chatting", "Just Chatting"))
        shadowOf(Looper.getMainLooper()).idle()
        val start = root.findViewById<View>(R.id.start_broadcast)
        println("[probe] start enabled ${start.isEnabled}")
        start.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("[probe] state ${presenter.stateObserver().test().values()}")
        presenter.onRotationChanged(Surface.ROTATION_90)
        shadowOf(Looper.getMainLooper()).idle()
        presenter.stateMachine.pushEvent(BroadcastViewPresenter.Update.BroadcastCountdownCompleted)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        println("[probe] after start toast ${ShadowToast.getTextOfLatestToast()} finishing ${activity.isFinishing}")
        println("[probe] toasts ${ShadowToast.shownToastCount()} state ${presenter.stateObserver().test().values()}")
    }

    private fun findTextureView(view: View): TextureView? {
        if (view is TextureView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findTextureView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
