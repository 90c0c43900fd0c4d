/*
 * User reference parsed from JSON by Gson; the display_name key maps to displayName, and the other
 * keys match their field names.
 */
package tv.twitch.android.models.activityfeed

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ActivityFeedUser(
    @SerializedName("id")
    val id: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("display_name")
    val displayName: String
)
