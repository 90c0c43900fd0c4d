/*
 * Both display names are private and readable only inside the class, yet data-class equality still
 * compares them with tier and counts.
 */
package tv.twitch.android.shared.subscriptions.models

data class MassGiftSubscriptionNoticeInfo(
    private val userDisplayName: String,
    private val channelDisplayName: String,
    val tierType: TierType,
    val senderCount: Int,
    val massGiftCount: Int
)
