/*
 * Turns an IVS analytics event's JSON payload into a key-value map, adds a fixed customer_id and
 * the signed-in user's id as channel_id, and passes it to the analytics tracker under the same
 * event name. A payload that fails to parse is logged as a non-fatal error and dropped, while a
 * missing sdk_version is logged but the event still goes out.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.tracking

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.broadcast.ivs.sdk.R
import tv.twitch.android.util.LogArg

/**
 * Responsible for forwarding IVS events to Twitch's analytics tracker.
 */
class IvsBroadcastTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val gson: Gson,
    private val twitchAccountManager: TwitchAccountManager
) {
    fun forwardEvent(event: String, jsonPayload: String) {
        val parameters = try {
            gson.fromJson<MutableMap<String, Any?>>(jsonPayload, object : TypeToken<Map<String, Any?>>() {}.type)
        } catch (e: JsonSyntaxException) {
            CrashReporterUtil.logNonFatalException(
                e,
                R.string.failed_to_parse_analytics_payload,
                LogArg.Safe(event)
            )
            return
        }
        // An absent key, a non-string value and an empty string all count as missing here.
        if ((parameters["sdk_version"] as? String)?.isNotEmpty() != true) {
            CrashReporterUtil.logNonFatalException(
                IllegalArgumentException("failed to find broadcast sdk verison"),
                R.string.failed_to_find_broadcast_sdk_version,
                LogArg.Safe(event)
            )
        }
        // These are written after parsing, so they overwrite any same-named keys from the payload.
        parameters["customer_id"] = "twitch"
        parameters["channel_id"] = twitchAccountManager.userId.toString()

        analyticsTracker.trackEvent(event, parameters)
    }
}
