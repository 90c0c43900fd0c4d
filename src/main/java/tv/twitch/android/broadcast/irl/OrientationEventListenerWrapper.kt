/*
 * Turns raw device tilt readings into landscape rotation callbacks. The OrientationEventListener
 * is created on the first enable or disable call. It maps readings near 90 and 270 degrees to
 * Surface.ROTATION_90 and Surface.ROTATION_270, and reports each change of landscape side only
 * once.
 */
package tv.twitch.android.broadcast.irl

import android.view.OrientationEventListener
import android.view.Surface
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

class OrientationEventListenerWrapper @Inject constructor(
    private val activity: FragmentActivity
) {
    private var listener: ((Int) -> Unit)? = null

    private val orientationEventListener: OrientationEventListener by lazy {
        object : OrientationEventListener(activity) {
            // Last reported landscape rotation in degrees, so each change is reported once
            private var rotation = 0
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) return

                // Both bands are inclusive, ten degrees on each side. Readings outside them, such
                // as 0 in portrait, leave rotation as it was, so the sequence 85, 0, 95 reports
                // ROTATION_90 only once.
                if (orientation in 80..100) {
                    if (rotation != 90) {
                        listener?.invoke(Surface.ROTATION_90)
                        rotation = 90
                    }
                }

                if (orientation in 260..280) {
                    if (rotation != 270) {
                        listener?.invoke(Surface.ROTATION_270)
                        rotation = 270
                    }
                }
            }
        }
    }

    /**
     * Readings that arrive before a listener is set still update rotation, so that change is not
     * reported later.
     */
    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun enable() {
        orientationEventListener.enable()
    }

    fun disable() {
        orientationEventListener.disable()
    }
}
