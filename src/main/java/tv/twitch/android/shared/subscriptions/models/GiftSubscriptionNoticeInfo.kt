/*
 * Carries the names, tier and counts for one gift subscription notice.
 */
package tv.twitch.android.shared.subscriptions.models

data class GiftSubscriptionNoticeInfo(
    val userDisplayName: String,
    val recipientDisplayName: String,
    val tierType: TierType,
    val senderCount: Int,
    val giftMonths: Int
)
