package tv.twitch.android.network

import android.net.Uri
import java.net.URLEncoder
import tv.twitch.android.util.Logger

object UrlUtils {
    /**
     * True for either of the two listed hosts, or for any URI that carries a link_click_id
     * parameter, whatever its host.
     */
    @JvmStatic fun isBranchUrl(uri: Uri?): Boolean {
        if (uri == null) return false

        val host = uri.host
        val queryParameter = uri.getQueryParameter("link_click_id")

        return host == "twitch.test-app.link" || host == "twitch.app.link" || queryParameter != null
    }

    /**
     * Parses an HTTP absolute time string to milliseconds
     *
     * @param timestamp the http timestamp, formatted as HHhMMmSSs
     * @return the int of the converted timestamp, 0 if invalid
     */
    @JvmStatic
    fun parseHttpTimestampToMs(timestamp: String?): Int {
        if (timestamp == null) {
            return 0
        }
        var timestamp = timestamp
        var i = timestamp.indexOf("h")
        var j = timestamp.indexOf("m")
        var k = timestamp.indexOf("s")
        // Rejects hours without minutes, minutes without seconds, or units out of order, so '1h'
        // and '5m' give 0, while '30s' passes because the absent units stay at -1.
        if (i != -1 && j == -1 || j != -1 && k == -1 || i > j || j > k || i > k) {
            return 0
        }
        var hoursString = "0"
        var minutesString = hoursString
        var secondsString = hoursString
        if (i != -1) {
            hoursString = timestamp.substring(0, i)
        }
        if (j != -1) {
            // An absent earlier unit leaves its index at -1, so the slice starts at 0: '2m30s'
            // gives minutes '2' and seconds '30' (150000 ms), and '1h2m3s' gives 3723000 ms.
            minutesString = timestamp.substring(i + 1, j)
        }
        if (k != -1) {
            secondsString = timestamp.substring(j + 1, k)
        }
        var timeMs = 0
        try {
            val hours = Integer.parseInt(hoursString)
            val mins = Integer.parseInt(minutesString)
            val secs = Integer.parseInt(secondsString)
            timeMs = 1000 * (hours * 60 * 60 + mins * 60 + secs)
        } catch (e: NumberFormatException) {
            // Time will be defaulted
        }

        return timeMs
    }

    @JvmStatic
    fun getQueryParams(uri: Uri): Map<String, String> {
        val paramMap = HashMap<String, String>()
        val keys = uri.queryParameterNames

        // Only the first value of a repeated key is kept, and keys without a value are skipped.
        for (key in keys) {
            val value = uri.getQueryParameter(key)
            if (value != null) {
                paramMap[key] = value
            }
        }

        return paramMap
    }

    @JvmStatic
    fun getQueryParams(url: String): Map<String, String> {
        // Reading parameters of a non-hierarchical URI such as mailto: throws, and that case
        // becomes an empty map.
        return try {
            val uri = Uri.parse(url)
            getQueryParams(uri)
        } catch (e: UnsupportedOperationException) {
            Logger.e("getQueryParams - error parsing params for url = $url")
            HashMap()
        }

    }

    @JvmStatic
    fun getQueryParameter(url: String, key: String): String? = try {
        Uri.parse(url).getQueryParameter(key)
    } catch (e: UnsupportedOperationException) {
        Logger.e("getQueryParameter - error parsing params for url = $url")
        null
    }

    @JvmStatic
    fun encodeString(s: String) : String? = try {
        URLEncoder.encode(s, "UTF-8")
    } catch (e: Exception) {
        Logger.e("Error encoding $s", e)
        null
    }

    @JvmStatic
    fun secureUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        else if (!url.startsWith("https://")) {
            return "https://" + url.removePrefix("http:").removePrefix("//")
        }
        else return url
    }
}
