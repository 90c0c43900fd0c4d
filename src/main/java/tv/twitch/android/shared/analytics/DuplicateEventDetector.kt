/*
 * Flags analytics events that look like repeats of one already seen. It builds a key from the
 * event name and its properties time value, and for some event names adds extra property values,
 * then checks that key against a map of earlier keys. Event names in the ignore set skip the check
 * entirely. A match shows a toast on the main thread and logs the full event at error level. In
 * both cases the event is then stored under its key, so later copies are compared against it.
 */
package tv.twitch.android.shared.analytics

import javax.inject.Inject
import org.json.JSONObject
import tv.twitch.android.util.FixedSizeHashMap
import tv.twitch.android.util.LoggerUtil
import tv.twitch.android.util.ThreadUtil
import tv.twitch.android.util.ToastUtil

class DuplicateEventDetector @Inject constructor(
    private val toastUtil: ToastUtil,
    private val loggerUtil: LoggerUtil
) {

    companion object {
        /**
         * Names listed here return early, so they are never keyed, stored or reported, even if
         * they also appear in the differentiating map below.
         */
        private val IGNORE_EVENT_NAMES = setOf(
            "api-error",
            "chat",
            "chat_emote_click",
            "experiment_branch",
            "extension_network_request",
            "feed_client_card_embed_impression",
            "feed_client_card_impression",
            "login_form_interaction",
            "mobile_landing",
            "mobile_latency_event",
            "mobile_visage_usage",
            "multiview_stream_directory_impression",
            "pageview",
            "screen_view",
            "signup_form_interaction",
            "ui_interaction",
            "video_init",
            "video_play_anon",
            "x_mobileplayercore_experiment_branch",
            "polls_client_interaction",
            "performance_monitoring",
            "mobile_hls_event",
            "client_ad_player_metrics",
            "ad_verification_start",
            "ad_verification_parsed",
            "ad_verification_domain_swapped",
        )

        /**
         * Per-event property names appended to the key in list order, so events with the same name
         * and time but different values here get distinct keys; for example item_display at time
         * 1700 with item_tracking_id abc gives item_display-1700-abc.
         */
        private val DIFFERENTIATING_PROPERTIES = mapOf(
            "carousel_item_view" to listOf("card_id"),
            "item_display" to listOf("item_tracking_id"),
            "item_section_load" to listOf("section_index"),
            "multiview_viewer_action" to listOf("action"),
            "notification_permissions" to listOf("permission_type"),
            "search_query_submit" to listOf("search_query_id"),
            "search_result_impression" to listOf("srp_item_tracking_id"),
            "search_suggestion_display" to listOf("suggestion_tracking_id"),
            "update_prompt" to listOf("update_prompt_action"),
            "video_init" to listOf("vod_id"),
            "video_playlist_request" to listOf("channel"),
            "video_pause" to listOf("channel"),
            "play_session_tags" to listOf("channel"),
            "soundtrack_promotion" to listOf("item_subsection", "interaction"),
            "mobile_network_request" to listOf("request_url", "api_name"),
            "client_availability" to listOf("name"),
            "chat_client_column_resize" to listOf("column_width"),
            "api_ext" to listOf("request_id", "v")
        )
    }

    /**
     * key = eventType-eventTime
     * value = spadeEvent
     */
    private val seenEventMap = FixedSizeHashMap<String, JSONObject>(100)

    /**
     * For debugging purposes, identify if a duplicate version of this event has already been seen.
     */
    fun checkForDuplicateEvent(eventName: String, spadeEvent: JSONObject) {
        if (IGNORE_EVENT_NAMES.contains(eventName)) {
            return
        }

        // With org.json, optLong yields 0 when properties has no time entry, while a missing
        // properties object makes this null, so such keys end in -0 or -null.
        val timeProperty = spadeEvent.optJSONObject("properties")?.optLong(EventProperty.TIME.toString())
        var key = "$eventName-$timeProperty"

        // For certain events, the property names differentiating duplicate events can be instance specific.
        // For these known set of events, we need to append specific properties to the key to uniquely identify them.
        DIFFERENTIATING_PROPERTIES.get(eventName)?.forEach {
            // An absent property adds no segment to the key.
            spadeEvent.optJSONObject("properties")?.opt(it)?.also { value ->
                key += "-$value"
            }
        }

        if (seenEventMap.containsKey(key)) {
            ThreadUtil.runOnMainThread {
                toastUtil.showToast("Duplicate event detected: $eventName")
            }
            loggerUtil.e("checkForDuplicateEvent - duplicate event detected: $spadeEvent")
        }

        // Stored even when it was a duplicate, replacing the earlier entry with the latest event.
        seenEventMap[key] = spadeEvent
    }

}
