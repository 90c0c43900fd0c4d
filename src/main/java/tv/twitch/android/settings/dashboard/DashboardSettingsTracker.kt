/*
 * Reports live dashboard page views, with a subscreen name such as SETTINGS, which the stream
 * manager settings presenter sends when it is created.
 */
package tv.twitch.android.settings.dashboard

import javax.inject.Inject

import tv.twitch.android.shared.analytics.PageViewTracker

class DashboardSettingsTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker
) {
    fun trackDashboardPageView(subscreenName: String) {
        pageViewTracker.pageView("live_dashboard", subscreenName)
    }

    companion object {
        const val SETTINGS = "live_dashboard_options"
    }
}
