package tv.twitch.android.shared.analytics.branch

import javax.inject.Inject

/**
 * Branch's app-open tracking, held by the launch screen and its lifecycle tracker. Its callers
 * only hold it; the Branch session itself is opened by the Branch library.
 */
class BranchAppOpenTracker @Inject constructor()
