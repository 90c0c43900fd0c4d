/*
 * Measures how long app operations and page loads take and reports each result as a
 * mobile_latency_event. Callers start a named timer in the time profiler with optional data, may
 * add data while it runs, then stop it. Stopping ends the timer, merges its stored data with
 * computed fields and tracks the event. Events are marked cold_start only the first time their
 * name is seen, and debug builds also forward a split copy of the data to the app metrics
 * forwarder.
 */
package tv.twitch.android.shared.analytics

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.shared.analytics.appmetrics.AppMetricsDataForwarder
import tv.twitch.android.util.LoggerUtil

@Singleton
class LatencyTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val analyticsUtil: AnalyticsUtil,
    private val loggerUtil: LoggerUtil,
    private val timeProfiler: TimeProfiler
) {

    companion object {
        private val APP_METRICS_SCHEMA = setOf("latency_event",
            "load_time",
            "deeplink",
            "communication_mode")

        private val APP_METRICS_SKIP_SCHEMA = setOf("debug_startTime", "debug_endTime")
    }

    /**
     * Grows for the life of this singleton and is never cleared, so each event name counts as a
     * cold start only once.
     */
    private val trackedLatencyEvents = hashSetOf<String>()
    private val isAfterAppLaunchWorkComplete: AtomicBoolean = AtomicBoolean(false)

    fun isAfterAppLaunchWorkComplete(): AtomicBoolean {
        return isAfterAppLaunchWorkComplete
    }

    fun latencyEventPageLoaded(timerInfo: TimeProfiler.TimerInfo, screenName: String?, subScreen: String? = null) {
        val timerData = hashMapOf<String, Any?>()
        timerData["screen_name"] = screenName
        timerData["sub_screen"] = subScreen
        // Read before trackLatencyEvent records page_loaded, so the first call gets true and all
        // later calls get false.
        timerData["cold_start"] = isColdStart("page_loaded")
        trackLatencyEvent("page_loaded", timerInfo, timerData)
    }

    @Synchronized
    private fun trackLatencyEvent(event: String, timerInfo: TimeProfiler.TimerInfo, timerData: MutableMap<String, Any?> = hashMapOf()) {
        // Permanently record that this event has been logged.
        // Used for determining whether the event is a cold start events or not
        trackedLatencyEvents.add(event)


        // Timer data overwrites caller keys with the same name; either way trackingMap is the same
        // object as timerData, so the reads below see the merged values.
        val trackingMap = timerInfo.timerData?.let { timerData.putAll(it); timerData }
            ?: timerData
        val loadTime = timerInfo.totalDuration
        trackingMap["latency_event"] = event
        trackingMap["load_time"] = loadTime
        trackingMap["communication_mode"] = analyticsUtil.getCurrentNetworkType()
        // Only a Boolean true becomes 1; a missing key, false, or a string such as "true" becomes
        // 0, so timer-based events get 1 only if their timer data carried the flag.
        trackingMap["deeplink"] = getBooleanPropertyAsInt(timerData, "deeplink")
        trackingMap["cold_start"] = getBooleanPropertyAsInt(timerData, "cold_start")

        loggerUtil.d("trackLatencyEvent: $event - latency = $timerData")
        analyticsTracker.trackEvent("mobile_latency_event", trackingMap)

        maybeForwardAppMetricsData(trackingMap)
    }

    /**
     * Runs in debug builds only. Debug timestamps are dropped, schema keys stay at the top level,
     * other keys go under extra, and null values are skipped; for example latency_event, load_time
     * 250, screen_name home and debug_startTime become latency_event, load_time and an extra map
     * holding screen_name.
     */
    private fun maybeForwardAppMetricsData(trackingMap: Map<String, Any?>) {
        if (BuildConfigUtil.isDebugConfigEnabled()) {
            val appMetricsData = hashMapOf<String, Any?>()
            val extraMetricsData = hashMapOf<String, Any?>()
            for ((key, value) in trackingMap.entries) {
                if (APP_METRICS_SKIP_SCHEMA.contains(key)) {
                    continue
                }

                val appMetricsDataToUpdate: MutableMap<String, Any?> = if (APP_METRICS_SCHEMA.contains(key)) appMetricsData else extraMetricsData

                value?.let {
                    appMetricsDataToUpdate.put(key, value)
                }
            }

            if (!extraMetricsData.isEmpty()) {
                appMetricsData["extra"] = extraMetricsData
            }

            AppMetricsDataForwarder.getInstance().maybeForwardEventsData("mobile_latency_event", appMetricsData)
        }
    }

    private fun getBooleanPropertyAsInt(map: Map<String, Any?>, property: String): Int {
        return if (map.get(property) == true) 1 else 0
    }

    @Synchronized
    fun isColdStart(eventKey: String): Boolean {
        return !trackedLatencyEvents.contains(eventKey)
    }

    fun startTracking(timerId: String, timerData: TimerData = TimerData()) {
        timerData["debug_startTime"] = System.currentTimeMillis()
        timeProfiler.startTimer(timerId, timerData)
    }

    fun stopTracking(timerId: String, timerData: TimerData = TimerData(), eventName: String? = null) {
        // Caller data is merged into the stored timer data before the timer ends so it reaches the
        // tracked event; if endTimer returns null, nothing is tracked.
        val savedTimerData = timeProfiler.getTimerData(timerId)
        savedTimerData?.apply {
            putAll(timerData)
            put("debug_endTime", System.currentTimeMillis())
        }
        timeProfiler.endTimer(timerId)?.run {
            trackLatencyEvent(eventName ?: timerId, this)
        }
    }

    fun startPageLoadTracking(timerId: String, timerData: TimerData = TimerData(), screenName: String, subScreen: String? = null) {
        timerData["debug_startTime"] = System.currentTimeMillis()
        timerData["screen_name"] = screenName
        subScreen?.let {
            timerData["sub_screen"] = it
        }
        timeProfiler.startTimer(timerId, timerData)
    }

    fun startPageLoadTracking(timerId: String, screenName: String) {
        startPageLoadTracking(timerId, TimerData(), screenName)
    }

    /**
     * Always reported as page_loaded, whatever the timer id.
     */
    fun stopPageLoadTracking(timerId: String, timerData: TimerData = TimerData()) {
        timerData["debug_endTime"] = System.currentTimeMillis()
        applyData(timerId, timerData)
        timeProfiler.endTimer(timerId)?.let {
            trackLatencyEvent("page_loaded", it)
        }
    }

    fun stopPageLoadTracking(timerId: String) {
        stopPageLoadTracking(timerId, TimerData())
    }

    /**
     * Ends the timer and drops its result, so no event is sent.
     */
    fun cancelTracking(timerId: String) {
        timeProfiler.endTimer(timerId)
    }

    fun applyData(timerId: String, timerData: TimerData) {
        timeProfiler.getTimerData(timerId)?.run { putAll(timerData) }
    }
}
