/*
 * JSON text fragment holding an emoticon and text; @SerializedName keeps the JSON keys tied to
 * fields if shrinking renames them.
 */
package tv.twitch.android.models.activityfeed

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ActivityFeedTextFragment(
    @SerializedName("emoticon")
    val emoticon: String,
    @SerializedName("text")
    val text: String
)
