package tv.twitch.android.shared.subscriptions.pub.models.gifts

import tv.twitch.android.shared.subscriptions.models.gifts.PromotionModel
import tv.twitch.android.shared.subscriptions.pub.models.Offer

/**
 * A subscription product of a channel as it can be gifted: its gift offers, the recipient when the
 * gift goes to one viewer, and a promotion whose own sku, when present, is bought instead of the
 * offer's.
 */
data class GiftProductModel(
    val productId: String,
    val channelId: String,
    val channelDisplayName: String,
    val recipientId: String? = null,
    val recipientDisplayName: String? = null,
    val giftOffers: List<Offer.Gift>,
    val promotionOffer: PromotionModel? = null
)
