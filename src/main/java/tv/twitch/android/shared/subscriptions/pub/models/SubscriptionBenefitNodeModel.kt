/*
 * Describes one subscription benefit as a node in a paged listing, carrying platform, gift info,
 * end and renewal dates, Prime purchase, tier, a cursor and channel id, name and image.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import java.util.Date

import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubInfo

/**
 * id and adFree are private, so outside code sees them only through equality, hashing and
 * toString.
 */
data class SubscriptionBenefitNodeModel(
    private val id: String,
    val platform: SubscriptionPlatform,
    val giftSubInfo: GiftSubInfo,
    val endsAt: Date?,
    val renewsAt: Date?,
    val purchasedWithPrime: Boolean,
    val tier: SubscriptionProductTier,
    val cursor: String,
    val channelId: String,
    val channelDisplayName: String,
    private val adFree: Boolean,
    val channelImageUrl: String?
)
