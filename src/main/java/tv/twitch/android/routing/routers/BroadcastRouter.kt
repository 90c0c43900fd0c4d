package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

interface BroadcastRouter {
    /**
     * @param source the medium that asked for the broadcast screen, for tracking.
     */
    fun showBroadcast(activity: FragmentActivity, source: String?, args: Bundle = Bundle())
}
