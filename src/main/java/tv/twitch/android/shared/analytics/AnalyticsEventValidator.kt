package tv.twitch.android.shared.analytics

import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * Debug-build check of tracked events: event names and property keys must be lower-case words
 * joined by '_' or '-', and property values plain JSON values. Problems are logged.
 */
@Singleton
class AnalyticsEventValidator @Inject constructor() {

    fun validateEvent(eventName: String, eventProperties: Map<String, Any?>) {
        if (!NAME_PATTERN.matches(eventName)) {
            Logger.e(LogTag.ANALYTICS_TRACKER, "Invalid analytics event name: \"$eventName\"")
        }
        for ((key, value) in eventProperties) {
            if (!NAME_PATTERN.matches(key)) {
                Logger.e(LogTag.ANALYTICS_TRACKER, "Event $eventName has an invalid property name: \"$key\"")
            }
            if (value != null && value !is String && value !is Number && value !is Boolean) {
                Logger.e(
                    LogTag.ANALYTICS_TRACKER,
                    "Event $eventName property $key has a ${value.javaClass.simpleName} value, not a plain value"
                )
            }
        }
    }

    companion object {
        private val NAME_PATTERN = Regex("^[a-z0-9][a-z0-9_\\-.~]*$")
    }
}
