package tv.twitch.android.app.consumer

import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.shared.analytics.AnalyticsTracker

/**
 * The application's crash listener: on a crash, the analytics events tracked so far are sent
 * before the process ends. It gets its tracker once the application is injected; a crash before
 * that sends nothing.
 */
class CrashReporterListener : CrashReporter.Listener {
    @Volatile
    var analyticsTracker: AnalyticsTracker? = null

    override fun onCrash(throwable: Throwable) {
        analyticsTracker?.flushEvents()
    }
}
