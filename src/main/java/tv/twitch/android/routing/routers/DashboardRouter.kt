package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.channel.ChannelInfo

interface DashboardRouter {
    /**
     * @param source the medium that asked for the dashboard, for tracking.
     */
    fun showDashboard(
        activity: FragmentActivity,
        userModel: ChannelInfo,
        source: String?,
        extras: Bundle = Bundle()
    )
}
