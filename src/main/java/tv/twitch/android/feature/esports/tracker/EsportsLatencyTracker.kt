/*
 * Measures esports page-load latency with a profiler timer. startTimer opens the timer and
 * stopLatencyTimer closes it, and both use the same key, which pairs the two calls. The result is
 * reported with the injected page name only when the caller asks for it.
 */
package tv.twitch.android.feature.esports.tracker

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.TimeProfiler

class EsportsLatencyTracker @Inject constructor(
    private val timeProfiler: TimeProfiler,
    private val latencyTracker: LatencyTracker,
    @Named(ModelDependencyNames.PageName) private val pageName: String
) {

    fun startTimer() {
        timeProfiler.startTimer(type = ESPORTS_TIMER)
    }

    fun stopLatencyTimer(shouldSend: Boolean) {
        // The timer is ended whatever shouldSend is. takeIf then yields null when shouldSend is
        // false, so ?.let skips the report.
        val latencyInfo = timeProfiler.endTimer(type = ESPORTS_TIMER)
        latencyInfo
            .takeIf { shouldSend }
            ?.let {
                latencyTracker.latencyEventPageLoaded(it, pageName)
            }
    }

    companion object {
        private const val ESPORTS_TIMER = "page_loaded_esports"
    }
}
