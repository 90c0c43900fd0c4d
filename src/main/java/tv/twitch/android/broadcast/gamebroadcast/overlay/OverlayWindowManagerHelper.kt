/*
 * Builds WindowManager layout parameters for windows drawn over other apps, taking size, flags and
 * gravity from the caller. It picks the window type allowed on the running platform version and a
 * translucent pixel format.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.WindowManager
import javax.inject.Inject

class OverlayWindowManagerHelper @Inject constructor(private val context: Context) {

    fun overlayLayoutParams(width: Int, height: Int, flags: Int, gravity: Int): WindowManager.LayoutParams {
        // From Android 8.0 (API 26), windows over other apps must use TYPE_APPLICATION_OVERLAY.
        // Older versions use TYPE_PHONE.
        val layoutParamsType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val viewLayoutParams = WindowManager.LayoutParams(
            width,
            height,
            layoutParamsType,
            flags,
            PixelFormat.TRANSLUCENT
        )
        viewLayoutParams.gravity = gravity
        return viewLayoutParams
    }
}
