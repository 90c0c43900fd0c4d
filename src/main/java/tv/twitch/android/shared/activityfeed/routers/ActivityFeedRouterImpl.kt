/*
 * Implements ActivityFeedRouter by handing each request to ProfileRouter or ReportDialogRouter,
 * with the injected FragmentActivity as host. It keeps no state of its own.
 */
package tv.twitch.android.shared.activityfeed.routers

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.Dashboard
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel

class ActivityFeedRouterImpl @Inject constructor(
    private val activity: FragmentActivity,
    private val profileRouter: ProfileRouter,
    private val reportDialogRouter: ReportDialogRouter
) : ActivityFeedRouter {

    override fun showProfile(userId: Int, trackingLocation: String?) {
        // Always passes Dashboard as the last argument, whatever trackingLocation is.
        profileRouter.showProfile(activity, userId, trackingLocation, Dashboard)
    }

    /**
     * Builds a USER_REPORT model from the channel. The numeric channel id becomes a string and
     * contentId is left as an empty string. trackingLocation is required here, unlike showProfile,
     * because it fills the report's location.
     */
    override fun showReport(channelInfo: ChannelInfo, trackingLocation: String) {
        reportDialogRouter.showReportFragment(activity, UserReportModel(
                contentType = ReportContentType.USER_REPORT,
                contentId = "",
                userId = channelInfo.id.toString(),
                userName = channelInfo.name,
                displayName = channelInfo.displayName,
                location = trackingLocation
        ))
    }
}
