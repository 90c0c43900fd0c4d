package tv.twitch.android.shared.subscriptions.pub.models.gifts

import java.util.Date

/**
 * Whether a subscription was a gift and, when it was, who gave it and when it was given (the
 * parsers read the date through CoreDateUtil.getStandardizeDateString).
 */
data class GiftSubInfo(
    val isGift: Boolean,
    val gifterDisplayName: String? = null,
    val giftedDateStr: Date? = null
)
