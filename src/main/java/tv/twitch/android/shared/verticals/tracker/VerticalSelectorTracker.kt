/*
 * Reports a click on the vertical selector as an item_click event whose properties carry the page
 * source, the chosen row name and the fixed content type vertical_selector.
 */
package tv.twitch.android.shared.verticals.tracker

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

/**
 * Tracks clicks on the vertical selector.
 */
class VerticalSelectorTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) {
    fun trackVerticalSelectorClicked(
        rowName: String,
        source: String
    ) {
        val properties = mapOf(
            "item_page" to source,
            "content_type" to "vertical_selector",
            "row_name" to rowName,
        )

        analyticsTracker.trackEvent("item_click", properties)
    }
}
