/*
 * Robolectric test of CameraSessionManager on a device that reports a single back-facing camera
 * with id "0". The application context, the camera service's shadow and the preferred camera in
 * BroadcastingSharedPreferences are all set before the manager is built, since the manager is
 * handed the preferences and camera manager at construction. A listener collects each exception
 * reported. Two swaps in a row must yield exactly one null report and leave the preference on the
 * back lens.
 */
package tv.twitch.android.broadcast

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.activities.permissions.PermissionHelper
import tv.twitch.android.core.crashreporter.FabricUtil
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences

/**
 * Swapping lenses on a device with only a back camera: the listener hears a null exception, the
 * preferred lens stays, and a second swap within the throttle window is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class CameraSessionManagerTest {
    @Test
    fun swapWithoutOppositeCameraReportsOnceAndKeepsLens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        // Set first, so any lookup through ApplicationContext during the steps below finds this
        // test's application.
        ApplicationContext.instance.context = activity.applicationContext
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        // Only one camera is registered and it faces back, so a swap has no opposite lens to turn
        // to.
        shadowOf(cameraManager).addCamera("0", back)
        val prefs = BroadcastingSharedPreferences(activity)
        prefs.preferredCameraId = CameraCharacteristics.LENS_FACING_BACK

        // The element type is nullable because the report this test expects is a null exception.
        val exceptions = mutableListOf<Exception?>()
        val manager = CameraSessionManager(prefs, cameraManager, PermissionHelper.Checker(activity), FabricUtil.create())
        manager.setCameraStateListener(object : CameraSessionManager.CameraStateListener {
            override fun onException(error: Exception?) { exceptions.add(error) }
            override fun onPreviewSizeChanged(previewSize: Size, isIsFrontFacingCamera: Boolean) {}
            override fun onNewPreviewFirstFrameCaptured() {}
        })

        manager.swapCameraLens()
        // Called at once after the first, so it lands inside the throttle window.
        manager.swapCameraLens()

        // listOf(null) means exactly one report, and that report is null; the second swap added
        // nothing.
        assertEquals(listOf<Exception?>(null), exceptions)
        // Still the back lens, the value set before the swaps.
        assertEquals(CameraCharacteristics.LENS_FACING_BACK, prefs.preferredCameraId)
        manager.setActive(false)
    }
}
