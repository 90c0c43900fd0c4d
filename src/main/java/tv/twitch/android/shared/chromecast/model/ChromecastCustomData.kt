/*
 * Describes the live stream, VOD or clip being cast. Each subtype adds its own keys to the shared
 * channel, channel_id and quality JSON sent as custom data. Each subtype also compares itself with
 * JSON read back from the receiver, to tell whether a different item or quality is playing. Every
 * lookup goes through valueInJSON. It yields null for a null object, a missing key or a read
 * error.
 */
package tv.twitch.android.shared.chromecast.model

import org.json.JSONException
import org.json.JSONObject
import tv.twitch.android.util.Logger
import tv.twitch.android.util.StringUtils

sealed class ChromecastCustomData(
    open val channelName: String,
    open val channelId: Int,
    open val quality: String?
) {

    data class Live(
        override val channelName: String,
        override val channelId: Int,
        override val quality: String?
    ) : ChromecastCustomData(channelName, channelId, quality) {

        /**
         * A null json yields null for the channel, and channelName is never null, so any live item
         * counts as different.
         */
        fun isDifferentFrom(json: JSONObject?): Boolean {
            return channelName != json.valueInJSON("channel") ||
                    !StringUtils.equals(json.valueInJSON("quality"), quality)
        }
    }

    data class Vod(
        override val channelName: String,
        override val channelId: Int,
        override val quality: String?,
        private val vodId: String,
        private val viewsCount: Long
    ) : ChromecastCustomData(channelName, channelId, quality) {

        @Throws(JSONException::class)
        override fun toJSON(): JSONObject {
            // Adds views and vod_id to the base object's channel, channel_id and quality keys.
            return super.toJSON().apply {
                put("views", viewsCount)
                put("vod_id", vodId)
            }
        }

        /**
         * A VOD is matched by vod_id and quality only, so a change of channel name alone does not
         * count.
         */
        fun isDifferentFrom(json: JSONObject?): Boolean {
            return !StringUtils.equals(json.valueInJSON("vod_id"), vodId) ||
                    !StringUtils.equals(json.valueInJSON("quality"), quality)
        }
    }

    data class Clip(
        override val channelName: String,
        override val channelId: Int,
        override val quality: String?,
        private val clipId: String?,
        private val viewsCount: Long
    ) : ChromecastCustomData(channelName, channelId, quality) {

        @Throws(JSONException::class)
        override fun toJSON(): JSONObject {
            return super.toJSON().apply {
                put("clip_id", clipId)
                put("views", viewsCount)
                // Every clip writes vod_id as 0, so that key cannot tell clips apart. The
                // comparison below uses clip_id instead.
                put("vod_id", 0)
            }
        }

        fun isDifferentFrom(json: JSONObject?): Boolean {
            return !StringUtils.equals(json.valueInJSON("clip_id"), clipId) ||
                    !StringUtils.equals(json.valueInJSON("quality"), quality)
        }
    }

    /**
     * Builds the JSON data that is sent as custom data to the Chromecast receiver.
     */
    @Throws(JSONException::class)
    open fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("channel", channelName)
            put("channel_id", channelId)
            put("quality", quality)
        }
    }

    protected fun JSONObject?.valueInJSON(key: String): String? {
        return try {
            // getString coerces non-string values, so a numeric value such as 0 reads back as "0".
            if (this != null && has(key)) {
                getString(key)
            } else {
                null
            }
        } catch (e: JSONException) {
            // A read error is logged and treated like a missing key.
            Logger.e("Error accessing data in Chromecast: $e")
            null
        }
    }
}
