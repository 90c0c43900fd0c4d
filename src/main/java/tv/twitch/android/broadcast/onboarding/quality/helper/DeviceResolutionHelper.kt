package tv.twitch.android.broadcast.onboarding.quality.helper

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import javax.inject.Inject
import tv.twitch.android.util.Size

/**
 * The device screen's full size in pixels (including system bars), as the screen is captured.
 */
class DeviceResolutionHelper @Inject constructor(private val context: Context) {
    val displaySize: Size
        get() {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
            return Size(metrics.widthPixels, metrics.heightPixels)
        }
}
