/*
 * Holds the analytics fields for a cast and turns them into the JSON blob sent to the receiver.
 * Login and turbo can be set after construction, before toBlob is called.
 */
package tv.twitch.android.shared.chromecast.model

import org.json.JSONException
import org.json.JSONObject

data class ChromecastAnalyticsData(
        private val isPartner: Boolean,
        private val cluster: String,
        private var login: String? = null,
        private var turbo: Boolean? = null,
        private val vodType: String? = null) {

    fun setLogin(login: String?) {
        this.login = login
    }

    fun setTurbo(turbo: Boolean?) {
        this.turbo = turbo
    }

    @Throws(JSONException::class)
    fun toBlob(): JSONObject {
        return JSONObject().apply {
            put("partner", isPartner)
            put("cluster", cluster)
            put("chromecast_sender", "android")
            // Null optional fields are left out of the blob instead of being written.
            vodType?.let { put("vod_type", it) }
            login?.let { put("login", it) }
            turbo?.let { put("turbo", it) }
        }
    }
}
