/*
 * Concrete feed item with a timestamp, an optional user and four nullable token lists, so a list
 * may be absent rather than just empty.
 */
package tv.twitch.android.shared.api.pub.activityfeed

data class ActivityFeedV2ItemModel(
    val timestamp: Long,
    override val type: ActivityFeedEventType,
    override val filterCategoryId: String,
    val user: ActivityFeedUserInfo?,
    val titleTokens: List<ActivityFeedToken>?,
    val contentTokens: List<ActivityFeedToken>?,
    val contentBodyTokens: List<ActivityFeedToken>?,
    val userContentTokens: List<ActivityFeedToken>?
) : ActivityFeedItemModel
