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
}
