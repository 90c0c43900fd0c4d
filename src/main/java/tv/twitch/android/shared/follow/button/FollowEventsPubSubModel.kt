/*
 * Gson maps the JSON keys target_user_id and type onto these fields, and @Keep stops them being
 * renamed.
 */
package tv.twitch.android.shared.follow.button

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowEventsPubSubModel(
        @SerializedName("target_user_id")
        val channelId: String,
        @SerializedName("type")
        val type: String
)
