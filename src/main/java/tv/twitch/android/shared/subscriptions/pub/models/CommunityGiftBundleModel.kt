/*
 * Groups a gift offer, its gift product, its price and a flag for whether community gifting is
 * allowed.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftProductModel

data class CommunityGiftBundleModel (
    val displayOffer: Offer.Gift,
    val giftProduct: GiftProductModel,
    val price: Price,
    val canCommunityGift: Boolean
)
