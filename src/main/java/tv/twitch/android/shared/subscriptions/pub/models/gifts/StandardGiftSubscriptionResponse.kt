package tv.twitch.android.shared.subscriptions.pub.models.gifts

/**
 * The gift offers for one chosen recipient in a channel, with what the gift screen shows of the
 * recipient and the channel; or why there are none.
 */
sealed class StandardGiftSubscriptionResponse {

    data class Success(
        val giftProductModel: GiftProductModel,
        val recipientUsername: String,
        val recipientDisplayName: String?,
        val recipientProfileImageUrl: String?,
        val recipientBannerImageUrl: String?,
        val channelUsername: String,
        val channelDisplayName: String?,
        val emoteCount: Int
    ) : StandardGiftSubscriptionResponse()

    data class Error(val errorReason: String?) : StandardGiftSubscriptionResponse()
}
