package tv.twitch.android.shared.player.core

import android.view.Surface
import android.view.View

/**
 * A view a player renders into, which tells one listener when its surface comes, changes size and
 * goes.
 */
interface PlaybackView {

    interface SurfaceListener {
        fun onCreated(surface: Surface)

        fun onSizeChanged()

        fun onDestroyed()
    }

    fun setListener(listener: SurfaceListener?)

    /** Whether the view's surface is there to render into now. */
    fun isAvailable(): Boolean

    val view: View
}
