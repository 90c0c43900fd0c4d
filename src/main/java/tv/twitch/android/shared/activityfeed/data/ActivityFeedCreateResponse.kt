/*
 * Payload of an activity feed event, bound from JSON by Gson through @SerializedName. For example,
 * the "type" key fills eventType, and "title", "content" and "content_body" fill maps of token
 * lists.
 */
package tv.twitch.android.shared.activityfeed.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ActivityFeedCreateResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val eventType: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("filter_category_id") val filterCategoryId: String,
    @SerializedName("source_user_id") val sourceUserId: String?,
    @SerializedName("title") val titleMap: Map<String, List<ActivityFeedPubSubToken>>?,
    @SerializedName("content") val contentMap: Map<String, List<ActivityFeedPubSubToken>>?,
    @SerializedName("content_body") val contentBodyMap: Map<String, List<ActivityFeedPubSubToken>>?,
    @SerializedName("user_content") val userContent: List<ActivityFeedPubSubToken>?
)
