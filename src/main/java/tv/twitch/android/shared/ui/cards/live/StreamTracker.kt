/*
 * Sends a live-preview start or stop analytics event for a stream card. The event carries the
 * channel id, channel name, game and play session id, plus the list position when one is known.
 * Null names or ids are still put in the map.
 */
package tv.twitch.android.shared.ui.cards.live

import java.util.HashMap
import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

class StreamTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {
    fun trackLivePreviewStartOrStop(isStart: Boolean,
                                           playSessionId: String?,
                                           channelName: String?,
                                           game: String?,
                                           listPosition: Int,
                                           channelId: Int) {
        val propertyMap: MutableMap<String, Any?> = HashMap()

        propertyMap["channel_id"] = channelId
        propertyMap["channel"] = channelName
        propertyMap["game"] = game
        propertyMap["play_session_id"] = playSessionId

        // A position of -1 means unknown, so the key is left out rather than sent as -1.
        if (listPosition != -1) {
            propertyMap["list_position"] = listPosition
        }

        val eventName = if (isStart) {
            "live_preview_start"
        } else {
            "live_preview_stop"
        }
        // For example, isStart true at position 3 sends "live_preview_start" with list_position 3.
        analyticsTracker.trackEvent(eventName, propertyMap)
    }
}
