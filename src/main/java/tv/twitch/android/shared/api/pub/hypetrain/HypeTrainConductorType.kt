/*
 * Enumerates conductor states, and Gson maps the JSON strings CURRENT, FORMER and UNKNOWN onto the
 * matching constants.
 */
package tv.twitch.android.shared.api.pub.hypetrain

import com.google.gson.annotations.SerializedName

enum class HypeTrainConductorType {
    @SerializedName("CURRENT")
    CURRENT,
    @SerializedName("FORMER")
    FORMER,
    @SerializedName("UNKNOWN")
    UNKNOWN
}
