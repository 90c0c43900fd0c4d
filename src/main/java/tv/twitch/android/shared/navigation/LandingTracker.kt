package tv.twitch.android.shared.navigation

import javax.inject.Inject
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker

/**
 * Times how long the launch screen takes to read the intent it was started with.
 */
class LandingTracker @Inject constructor(
    private val latencyTracker: LatencyTracker,
    private val pageViewTracker: PageViewTracker
) {
    fun startParseLauncherIntentTimer() {
        latencyTracker.startTracking(PARSE_LAUNCHER_INTENT_TIMER)
    }

    /**
     * Ends the timer and reports it, under its own event name when the intent was a deep link.
     */
    fun stopParseLauncherIntentTimer(fromDeepLink: Boolean) {
        latencyTracker.stopTracking(
            PARSE_LAUNCHER_INTENT_TIMER,
            eventName = if (fromDeepLink) PARSE_DEEPLINK_INTENT_EVENT else PARSE_LAUNCHER_INTENT_TIMER
        )
    }

    private companion object {
        const val PARSE_LAUNCHER_INTENT_TIMER = "parse_launcher_intent"
        const val PARSE_DEEPLINK_INTENT_EVENT = "parse_deeplink_intent"
    }
}
