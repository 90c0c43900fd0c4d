package tv.twitch.android.app.core

import android.content.Context
import android.util.Size
import javax.inject.Inject

/**
 * Facts about the device's screens.
 */
class Display @Inject constructor() {
    /**
     * The default display's size in pixels, as the context's resources report it.
     */
    fun getResolutionOfDefaultDisplay(context: Context): Size {
        val metrics = context.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * The diagonal of the default display in inches, from its pixel size and its pixel density.
     */
    fun getScreenSizeInInches(context: Context): Double {
        val metrics = context.resources.displayMetrics
        val widthInches = metrics.widthPixels / metrics.xdpi.toDouble()
        val heightInches = metrics.heightPixels / metrics.ydpi.toDouble()
        return Math.sqrt(widthInches * widthInches + heightInches * heightInches)
    }
}
