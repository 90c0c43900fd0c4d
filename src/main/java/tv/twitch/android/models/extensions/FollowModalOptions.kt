/*
 * Gson-mapped options for a follow modal: channel name and id, plus the viewer's follow and login
 * state. SerializedName fixes each JSON key.
 */
package tv.twitch.android.models.extensions

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FollowModalOptions(
        @SerializedName("channel")
        val channel: String,
        @SerializedName("channelId")
        val channelId: Int,
        @SerializedName("isFollowing")
        val isFollowing: Boolean,
        @SerializedName("isLoggedIn")
        val isLoggedIn: Boolean
)
