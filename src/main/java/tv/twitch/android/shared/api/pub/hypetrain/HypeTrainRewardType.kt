/*
 * Enumerates hype train reward kinds, each mapped from its matching JSON string by Gson.
 */
package tv.twitch.android.shared.api.pub.hypetrain

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class HypeTrainRewardType {
    @SerializedName("EMOTE")
    EMOTE,

    @SerializedName("BADGE")
    BADGE,

    @SerializedName("UNKNOWN")
    UNKNOWN
}
