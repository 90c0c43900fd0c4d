/*
 * Records analytics for taps on the profile card and closes its page-load latency measurement.
 * Most tap methods send a ui-interaction event through PageViewTracker, with the screen name that
 * ProfileTrackerHelper derives from the target user id and a distinct element string for each tap.
 * The subscribe tap goes to the subscription tracker instead. The class keeps no mutable state of
 * its own; each method forwards straight to the injected trackers.
 */
package tv.twitch.android.feature.profile.profilecard

import javax.inject.Inject
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.ProfileTrackerHelper
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionTracker

class ProfileCardTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val latencyTracker: LatencyTracker,
    private val trackerHelper: ProfileTrackerHelper,
    private val timeProfiler: TimeProfiler,
    private val subscriptionTracker: ISubscriptionTracker,
) {

    companion object {
        /**
         * Key under which stopLatencyTimers ends the user-profile page-load timer in TimeProfiler.
         */
        private const val PROFILE_TIMER = "page_loaded_user_profile"
    }

    fun trackTapWhisper(userId: Int) {
        pageViewTracker.uiInteraction(
            screenNameWithDelayedPlayer = trackerHelper.getScreenName(userId),
            action = "tap",
            element = "whisper_button",
            targetUserId = userId,
        )
    }

    fun trackTapSubscribe(userId: Int, isShared: Boolean) {
        // Tagged with the PROFILE_OTHER screen and the card's user id as channel id; isShared is
        // forwarded as the isSubscribed flag.
        subscriptionTracker.trackTapSubscribe(
            screen = SubscriptionScreen.PROFILE_OTHER,
            channelId = userId,
            isSubscribed = isShared,
        )
    }

    fun trackTapReportUser(userId: Int) {
        // Only event here that also sets a feature, report_options, alongside the element.
        pageViewTracker.uiInteraction(
            screenNameWithDelayedPlayer = trackerHelper.getScreenName(userId),
            action = "tap",
            feature = "report_options",
            element = "report",
            targetUserId = userId,
        )
    }

    fun trackTapNotifications(userId: Int, isEnabled: Boolean) {
        pageViewTracker.uiInteraction(
            screenNameWithDelayedPlayer = trackerHelper.getScreenName(userId),
            action = "tap",
            element = if (isEnabled) {
                "notification_on_button"
            } else {
                "notification_off_button"
            },
            targetUserId = userId,
        )
    }

    fun trackTapProfileImage(userId: Int) {
        pageViewTracker.uiInteraction(
            screenNameWithDelayedPlayer = trackerHelper.getScreenName(userId),
            action = "tap",
            element = "profile_live",
            targetUserId = userId,
        )
    }

    fun trackTapSocialMediaLink(userId: Int, index: Int) {
        pageViewTracker.uiInteraction(
            screenNameWithDelayedPlayer = trackerHelper.getScreenName(userId),
            action = "tap",
            element = "profile_social_link",
            itemPosition = index,
            targetUserId = userId,
        )
    }

    fun trackViewMoreBio(userId: Int) {
        pageViewTracker.uiInteraction(
            screenNameWithDelayedPlayer = trackerHelper.getScreenName(userId),
            action = "tap",
            element = "profile_more",
            targetUserId = userId,
        )
    }

    fun stopLatencyTimers(userId: Int) {
        // endTimer returns the measured latency or null; only a non-null result is reported as a
        // page-loaded event for this user's screen, with null as the last argument.
        timeProfiler.endTimer(PROFILE_TIMER)?.let { latencyInfo ->
            latencyTracker.latencyEventPageLoaded(
                latencyInfo,
                trackerHelper.getScreenName(userId),
                null,
            )
        }
    }
}
