/*
 * Interprets camera and microphone permission results, publishes grant or denial events, and on
 * denial asks the checker for a rationale or go-to-settings dialog. Events go through one
 * EventDispatcher held by each instance and exposed as a Flowable, so subscribers only see results
 * passed to that same instance. The helper also forwards permission requests to the checker and
 * decides whether the pre-broadcast screen is needed. It checks and requests the overlay
 * permission, which is gated on Android 6.0.
 */
package tv.twitch.android.broadcast.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper.PermissionChangedEvent.CameraPermissionChanged
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper.PermissionChangedEvent.MicrophonePermissionChanged
import tv.twitch.android.core.activities.permissions.PermissionHelper
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences

class BroadcastPermissionHelper @Inject constructor(
    private val permissionChecker: PermissionHelper.Checker,
    private val sharedPreferences: BroadcastingSharedPreferences,
) {

    private val eventDispatcher: EventDispatcher<PermissionChangedEvent> = EventDispatcher()

    fun getPermissionEventDispatcher(): Flowable<PermissionChangedEvent> {
        return eventDispatcher.eventObserver()
    }

    /**
     * Only request codes 1 and 2 are handled, and any other code is ignored. If the result array's
     * size differs from the requested permission array's size, for example an empty array, no
     * event is pushed. Only the first result is inspected. On denial, the event is pushed before
     * the dialog. showDialogs is forwarded to either dialog call and defaults to false.
     */
    fun onRequestPermissionResult(requestCode: Int, grantResults: IntArray, showDialogs: Boolean = false) {
        when (requestCode) {
            1 -> {
                if (grantResults.size == PermissionHelper.CAMERA_PERMISSION.size) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        eventDispatcher.pushEvent(CameraPermissionChanged(false))
                        if (!permissionChecker.shouldShowRequestPermissionRationale(PermissionHelper.CAMERA_PERMISSION)) {
                            permissionChecker.showGoToSettingsForBroadcasting(showDialogs)
                        } else {
                            permissionChecker.showPermissionRationaleDialogForBroadcasting(showDialogs)
                        }
                    } else {
                        eventDispatcher.pushEvent(CameraPermissionChanged(true))
                    }
                }
            }
            2 -> {
                if (grantResults.size == PermissionHelper.MIC_PERMISSION.size) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        eventDispatcher.pushEvent(MicrophonePermissionChanged(false))
                        if (!permissionChecker.shouldShowRequestPermissionRationale(PermissionHelper.MIC_PERMISSION)) {
                            permissionChecker.showGoToSettingsForBroadcasting(showDialogs)
                        } else {
                            permissionChecker.showPermissionRationaleDialogForBroadcasting(showDialogs)
                        }
                    } else {
                        eventDispatcher.pushEvent(MicrophonePermissionChanged(true))
                    }
                }
            }
        }
    }

    /**
     * Returns true when either condition fails. For example, if the legal view was shown but the
     * microphone is denied, the screen is still needed.
     */
    fun shouldShowPreBroadcastFragment(): Boolean {
        return !sharedPreferences.hasShownLegalView
                || !permissionChecker.hasPermissionsGranted(PermissionHelper.CAMERA_AND_MIC_PERMISSIONS)
    }

    fun requestCameraPermission() {
        permissionChecker.requestCameraPermission()
    }

    fun requestMicPermission() {
        permissionChecker.requestMicPermission()
    }

    fun hasMicrophonePermissionsEnabled(): Boolean {
        return permissionChecker.hasPermissionsGranted(PermissionHelper.MIC_PERMISSION)
    }

    /**
     * Always true below Android 6.0, since the permission is granted at install there.
     */
    fun hasOverlayPermissionEnabled(context: Context): Boolean {
        return when {
            // Note:  Overlay permission was introduced in Android 6.0. Prior to Android 6 it is granted at install.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                Settings.canDrawOverlays(context)
            }
            else -> true
        }
    }

    /**
     * Does nothing below Android 6.0. Otherwise it opens the system overlay settings screen for
     * this app's package, with request code 140.
     */
    fun requestOverlayPermission(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
            activity.startActivityForResult(intent, 140)
        }
    }

    /**
     * isGranted sits on the base class, so a subscriber can read it without checking which
     * permission changed.
     */
    sealed class PermissionChangedEvent(val isGranted: Boolean) {
        class CameraPermissionChanged(isGranted: Boolean) : PermissionChangedEvent(isGranted)
        class MicrophonePermissionChanged(isGranted: Boolean) : PermissionChangedEvent(isGranted)
    }
}
