/*
 * Gson-mapped follow-modal request: an action string with options that may be null.
 */
package tv.twitch.android.models.extensions

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FollowModalRequestModel(
        @SerializedName("action")
        val action: String,
        @SerializedName("options")
        val options: FollowModalOptions?
)
