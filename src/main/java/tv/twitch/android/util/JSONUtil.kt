package tv.twitch.android.util

import org.json.JSONObject

object JSONUtil {
    /**
     * The value at [key] as a string, or null when the key is missing or holds null.
     */
    @JvmStatic
    fun optString(json: JSONObject, key: String): String? =
        if (json.has(key) && !json.isNull(key)) json.optString(key) else null
}
