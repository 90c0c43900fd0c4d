package tv.twitch.android.shared.subscriptions.pub.models.gifts

/**
 * Whether a subscription was a gift and, when it was, who gave it and when (a formatted date).
 */
data class GiftSubInfo(
    val isGift: Boolean,
    val gifterDisplayName: String? = null,
    val giftedDateStr: String? = null
)
