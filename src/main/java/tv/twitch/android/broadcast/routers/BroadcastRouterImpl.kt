package tv.twitch.android.broadcast.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.routing.routers.BroadcastRouter

/**
 * Opens the broadcast screen (BroadcastActivity), which picks its first page itself; the args
 * travel as the intent's extras and the source as its medium.
 */
class BroadcastRouterImpl @Inject constructor() : BroadcastRouter {
    override fun showBroadcast(activity: FragmentActivity, source: String?, args: Bundle) {
        BroadcastActivity.create(activity, source, args)
    }
}
