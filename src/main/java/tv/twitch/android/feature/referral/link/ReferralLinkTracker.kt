/*
 * Sends one page-view analytics event, under a fixed page name, through the injected
 * PageViewTracker each time trackViewReferralAnalytics is called.
 */
package tv.twitch.android.feature.referral.link

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker

class ReferralLinkTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker
) {

    companion object {
        private const val REFERRAL_ANALYTICS_PAGE_VIEW = "referral-analytics"
    }

    fun trackViewReferralAnalytics() {
        pageViewTracker.pageView(REFERRAL_ANALYTICS_PAGE_VIEW)
    }
}
