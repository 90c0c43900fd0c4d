/*
 * Sends one "in_app_browser" analytics event per call, carrying the opened URL and the caller's
 * source location.
 */
package tv.twitch.android.shared.webview

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

class InAppBrowserTracker @Inject constructor(private val mAnalyticsTracker: AnalyticsTracker) {

    /**
     * A fresh map per call keeps properties from carrying over between events.
     */
    fun trackOpenInAppBrowser(url: String, source: String) {
        val eventProperties = HashMap<String, Any>()
        eventProperties["source_location"] = source
        eventProperties["url"] = url
        mAnalyticsTracker.trackEvent(
            "in_app_browser",
            eventProperties
        )
    }
}
