/*
 * Holds three optional strings that Gson maps to the JSON keys game, theme and playbackMode.
 */
package tv.twitch.android.shared.extensions

import com.google.gson.annotations.SerializedName

data class ExtensionStaticContext(
    @SerializedName("game") val game: String? = null,
    @SerializedName("theme") val theme: String? = null,
    @SerializedName("playbackMode") val playbackMode: String? = null
)
