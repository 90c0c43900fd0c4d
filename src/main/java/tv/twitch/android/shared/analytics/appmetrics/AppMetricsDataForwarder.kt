package tv.twitch.android.shared.analytics.appmetrics

import android.util.Log
import org.json.JSONObject

/**
 * Forwards app metrics (debug builds) to logcat as one JSON line per event under the tag
 * [LOG_TAG], where performance tooling reads them.
 */
class AppMetricsDataForwarder private constructor() {

    fun maybeForwardEventsData(eventName: String, data: Map<String, Any?>) {
        if (!Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            return
        }
        val line = JSONObject().apply {
            put("event", eventName)
            put("data", JSONObject(data))
        }
        Log.d(LOG_TAG, line.toString())
    }

    companion object {
        const val LOG_TAG = "AppMetrics"

        private val instance = AppMetricsDataForwarder()

        @JvmStatic
        fun getInstance(): AppMetricsDataForwarder = instance
    }
}
