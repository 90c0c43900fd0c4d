package tv.twitch.android.shared.navigation

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.branch.BranchAppOpenTracker
import tv.twitch.android.shared.preferences.UpgradeChecker
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider

/**
 * Held by the launch screen for the trackers of the app's start. The launch screen reaches the
 * trackers through it.
 */
class ApplicationLifecycleTracker @Inject constructor(
    val analyticsTracker: AnalyticsTracker,
    val upgradeChecker: UpgradeChecker,
    val branchAppOpenTracker: BranchAppOpenTracker,
    val referrerPropertiesProvider: ReferrerPropertiesProvider
)
