package tv.twitch.android.core.activities.permissions

import android.app.Activity

/**
 * The overlay permission of [PermissionHelper] bound to one activity.
 */
class PermissionHelperWrapper(private val activity: Activity) {
    fun shouldRequestOverlayPermission(): Boolean = PermissionHelper.shouldRequestOverlayPermission(activity)

    fun requestDrawOverlayPermission() {
        PermissionHelper.requestDrawOverlayPermissionForAutoPopout(activity)
    }
}
