/*
 * Holds the current subscriber badge, the next badge if there is one, and progress as an integer
 * percentage.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import tv.twitch.android.models.chat.BadgeModel

data class SubscriberBadgeProgressModel(
    val currentBadge: BadgeModel,
    val nextBadge: BadgeModel?,
    val progressPercentage: Int
)
