/*
 * Turns feed item models into ActivityFeedModel values ready for adapter binding. Only
 * ActivityFeedV2ItemModel is supported; any other subtype throws IllegalArgumentException. Each
 * nullable token list goes through ActivityFeedTokenParser to become a Spanned, and a null list
 * stays null. The icon comes from the event type, and the single injected configuration is
 * attached to every model produced.
 */
package tv.twitch.android.shared.activityfeed.ui

import javax.inject.Inject
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedItemModel
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedV2ItemModel

class ActivityFeedModelFactory @Inject constructor(
    private val activityFeedTokenParser: ActivityFeedTokenParser,
    private val activityFeedConfiguration: ActivityFeedConfiguration
) {

    fun parseActivityFeedItemModel(itemModel: ActivityFeedItemModel): ActivityFeedModel {
        return when (itemModel) {
            is ActivityFeedV2ItemModel -> parseActivityFeedV2ItemModel(itemModel)
            else -> throw java.lang.IllegalArgumentException("Unsupported ActivityFeedItemModel type.")
        }
    }

    /**
     * Maps titleTokens to title, contentTokens to description, contentBodyTokens to contentBody
     * and userContentTokens to comment. The user info passes through unchanged.
     */
    private fun parseActivityFeedV2ItemModel(item: ActivityFeedV2ItemModel): ActivityFeedModel {
        return ActivityFeedModel(
                timestamp = item.timestamp,
                iconResId = item.type.getIconResId(),
                title = item.titleTokens?.let { activityFeedTokenParser.parseActivityFeedTextFragments(it) },
                userInfo = item.user,
                description = item.contentTokens?.let { activityFeedTokenParser.parseActivityFeedTextFragments(it) },
                contentBody = item.contentBodyTokens?.let { activityFeedTokenParser.parseActivityFeedTextFragments(it) },
                comment = item.userContentTokens?.let { activityFeedTokenParser.parseActivityFeedTextFragments(it) },
                activityFeedConfiguration = activityFeedConfiguration
        )
    }
}
