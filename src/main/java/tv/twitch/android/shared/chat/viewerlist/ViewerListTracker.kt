/*
 * Brackets one viewer list load measurement: start and end both use the "viewer_list" key, so they
 * pair up on the same LatencyTracker entry.
 */
package tv.twitch.android.shared.chat.viewerlist

import javax.inject.Inject
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.TimeProfiler

class ViewerListTracker @Inject constructor(
    private val timeProfiler: TimeProfiler,
    private val latencyTracker: LatencyTracker
) {
    fun startViewerListLoad() {
        latencyTracker.startTracking("viewer_list")
    }

    fun endViewerListLoad() {
        latencyTracker.stopTracking("viewer_list")
    }
}
