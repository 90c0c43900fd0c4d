/*
 * Keeps one AdPlayerMetricsTracker per ad id, so that loading, buffering and timeout events for
 * several preloaded ads are measured separately. A tracker is fetched from the Provider on the
 * first event for an id and stays in trackerMap until clearTracker or theatreExit removes it.
 */
package tv.twitch.android.shared.ads.tracking

import javax.inject.Inject
import javax.inject.Provider

class PreloadAdPlayerMetricsTracker @Inject constructor(
    private val trackerProvider: Provider<AdPlayerMetricsTracker>
) {
    private val trackerMap: MutableMap<String, AdPlayerMetricsTracker> = mutableMapOf()

    fun startLoading(adId: String, loadPosition: Int?, isPreload: Boolean) {
        getTrackerForAdId(adId).startLoading(adId, loadPosition, isPreload)
    }

    fun finishLoading(adId: String) {
        getTrackerForAdId(adId).finishLoading()
    }

    fun startBuffering(adId: String) {
        getTrackerForAdId(adId).startBuffering()
    }

    fun timeout(adId: String) {
        getTrackerForAdId(adId).timeout()
    }

    /**
     * Notifies every live tracker before clearing, so the map is empty afterwards. clearTracker
     * instead drops a single tracker without notifying it.
     */
    fun theatreExit() {
        trackerMap.values.forEach { tracker ->
            tracker.theatreExit()
        }
        trackerMap.clear()
    }

    fun clearTracker(adId: String) {
        trackerMap.remove(adId)
    }

    /**
     * Any event for an unknown or cleared id fetches a tracker from the Provider and stores it.
     * The !! then reads back the entry just ensured.
     */
    private fun getTrackerForAdId(adId: String): AdPlayerMetricsTracker {
        if (!trackerMap.containsKey(adId)) {
            trackerMap[adId] = trackerProvider.get()
        }
        return trackerMap[adId]!!
    }
}
