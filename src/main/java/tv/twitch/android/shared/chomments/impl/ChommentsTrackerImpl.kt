/*
 * Sends each chomment menu action to analytics as one vod_comment_action event, tagged with the
 * comment, VOD and channel ids.
 */
package tv.twitch.android.shared.chomments.impl

import javax.inject.Inject
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.chomments.pub.ChommentsTracker

class ChommentsTrackerImpl @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) : ChommentsTracker {

    /**
     * A null screenName goes into the map as a null value, not as a missing key.
     */
    override fun trackChommentAction(action: String, chomment: ChommentModel, screenName: String?) {
        analyticsTracker.trackEvent(
            "vod_comment_action",
            mapOf(
                "action" to action,
                "comment_id" to chomment.id,
                "vod_id" to chomment.vodId,
                "channel_id" to chomment.channelId,
                "screen_name" to screenName
            )
        )
    }
}
