/*
 * Groups runtime-permission names into arrays, each paired with a request code that the activity's
 * result callbacks can match on. The top-level functions check grants and handle the
 * draw-over-other-apps setting. Checker wraps one activity to request each group and to show the
 * rationale or go-to-settings dialogs, while ContextChecker only checks. Permission requests go
 * through ActivityCompat, so their outcome reaches the activity's onRequestPermissionsResult under
 * these codes. The overlay settings screen instead answers in onActivityResult with
 * DRAW_OVERLAY_REQUEST_CODE.
 */
package tv.twitch.android.core.activities.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R

/**
 * Runtime permissions: the permission groups the app asks for, checks, requests and the dialogs
 * that explain a refusal.
 */
object PermissionHelper {
    /**
     * The codes are distinct (1 to 6) so a single result callback can tell which request answered.
     * DRAW_OVERLAY_REQUEST_CODE goes with startActivityForResult, and the others go with
     * requestPermissions.
     */
    const val CAMERA_REQUEST_CODE = 1
    const val MIC_REQUEST_CODE = 2
    const val CAMERA_AND_STORAGE_REQUEST_CODE = 3
    const val READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 4
    const val CAMERA_AND_MIC_REQUEST_CODE = 5
    const val DRAW_OVERLAY_REQUEST_CODE = 6

    @JvmField
    val CAMERA_PERMISSION = arrayOf(Manifest.permission.CAMERA)

    @JvmField
    val MIC_PERMISSION = arrayOf(Manifest.permission.RECORD_AUDIO)

    @JvmField
    val CAMERA_AND_MIC_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    @JvmField
    val READ_WRITE_EXTERNAL_STORAGE_PERMISSION = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Array plus builds a new array: CAMERA followed by READ and WRITE external storage, three
     * entries. The two arrays it joins are declared above it, so they are already initialised when
     * this runs.
     */
    @JvmField
    val CAMERA_AND_STORAGE_PERMISSION = CAMERA_PERMISSION + READ_WRITE_EXTERNAL_STORAGE_PERMISSION

    /**
     * True only when every permission in the array is granted. An empty array gives true, since
     * all over no elements holds.
     */
    @JvmStatic
    fun hasPermissionsGranted(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Drawing over other apps needs the user's consent from Android 6.0 on.
     */
    @JvmStatic
    fun shouldRequestOverlayPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)

    /**
     * Below Android 6.0, shouldRequestOverlayPermission is false, so there this reports the
     * permission as enabled.
     */
    @JvmStatic
    fun hasOverlayPermissionEnabled(context: Context): Boolean = !shouldRequestOverlayPermission(context)

    /**
     * Opens the system screen where the user lets this app draw over other apps.
     */
    @JvmStatic
    fun requestDrawOverlayPermissionForAutoPopout(activity: Activity) {
        // On older versions nothing opens, so no DRAW_OVERLAY_REQUEST_CODE result comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The package: URI opens the overlay setting for this app rather than the list of all
            // apps.
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            activity.startActivityForResult(intent, DRAW_OVERLAY_REQUEST_CODE)
        }
    }

    /**
     * Opens this app's page of the system settings.
     */
    @JvmStatic
    fun openAppSettings(context: Context) {
        // NEW_TASK lets a Context that is not an activity start the settings screen.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Checks and requests permissions for an activity.
     */
    class Checker @Inject constructor(private val activity: FragmentActivity) {
        fun hasPermissionsGranted(permissions: Array<String>): Boolean = hasPermissionsGranted(activity, permissions)

        /**
         * True when any one permission in the group calls for a rationale, not only when all of
         * them do.
         */
        fun shouldShowRequestPermissionRationale(permissions: Array<String>): Boolean =
            permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

        fun requestCameraPermission() = request(CAMERA_PERMISSION, CAMERA_REQUEST_CODE)

        fun requestMicPermission() = request(MIC_PERMISSION, MIC_REQUEST_CODE)

        fun requestCameraAndMicPermissions() = request(CAMERA_AND_MIC_PERMISSIONS, CAMERA_AND_MIC_REQUEST_CODE)

        fun requestCameraAndStoragePermission() = request(CAMERA_AND_STORAGE_PERMISSION, CAMERA_AND_STORAGE_REQUEST_CODE)

        fun requestReadWriteExternalStoragePermission() =
            request(READ_WRITE_EXTERNAL_STORAGE_PERMISSION, READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE)

        /**
         * After a permanent refusal only the settings screen can grant the permissions.
         */
        fun showGoToSettingsForBroadcasting(showDialog: Boolean = true) {
            // With showDialog false nothing is shown, so callers can pass the condition straight
            // in.
            if (showDialog) {
                showGoToSettingsDialog(R.string.permission_broadcast_go_to_settings)
            }
        }

        fun showPermissionRationaleDialogForBroadcasting(showDialog: Boolean = true) {
            if (!showDialog) {
                return
            }
            // OK asks again for camera and microphone together under CAMERA_AND_MIC_REQUEST_CODE;
            // cancel only closes the dialog.
            AlertDialog.Builder(activity)
                .setMessage(R.string.permission_broadcast_rationale)
                .setPositiveButton(android.R.string.ok) { _, _ -> requestCameraAndMicPermissions() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        fun showGoToSettingsForProfileGallery() = showGoToSettingsDialog(R.string.permission_gallery_go_to_settings)

        fun showGoToSettingsForTakePhoto() = showGoToSettingsDialog(R.string.permission_camera_go_to_settings)

        /**
         * The user's answer arrives in the activity's onRequestPermissionsResult with this
         * requestCode.
         */
        private fun request(permissions: Array<String>, requestCode: Int) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }

        private fun showGoToSettingsDialog(messageResId: Int) {
            // The positive button goes through openAppSettings, which adds NEW_TASK; cancel only
            // closes the dialog.
            AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setPositiveButton(R.string.permission_go_to_settings) { _, _ -> openAppSettings(activity) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * Checks permissions where only a Context is at hand.
     */
    class ContextChecker @Inject constructor(private val context: Context) {
        fun hasPermissionsGranted(permissions: Array<String>): Boolean = hasPermissionsGranted(context, permissions)
    }
}
