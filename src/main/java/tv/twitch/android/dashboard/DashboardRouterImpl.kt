/*
 * Opens the dashboard fragment through the fragment router, using a tag built from the channel
 * name and putting the channel and optional medium into the arguments bundle.
 */
package tv.twitch.android.dashboard

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.routing.routers.DashboardRouter
import tv.twitch.android.routing.routers.IFragmentRouter

class DashboardRouterImpl @Inject constructor(private val fragmentRouter: IFragmentRouter) :
    DashboardRouter {

    override fun showDashboard(
        activity: FragmentActivity,
        channelInfo: ChannelInfo,
        medium: String?,
        extras: Bundle
    ) {
        fragmentRouter.addOrReturnToFragment(
            activity,
            DashboardFragment(),
            DashboardFragment.buildTag(channelInfo.name),
            extras.apply {
                // apply writes into the caller's own Bundle, so the caller sees these entries as
                // well.
                putParcelable("channelInfo", channelInfo)
                // When medium is null nothing is written, so any "medium" entry already in extras
                // stays unchanged.
                medium?.let { putString("medium", medium) }
            }
        )
    }
}
