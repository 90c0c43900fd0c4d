/*
 * Describes one channel subscription product, including its tier, emotes, badges, gift and
 * subscription offers, and an optional benefit from which the subscribed state is derived.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.emotes.EmoteModifierModel
import tv.twitch.android.models.subscriptions.SubscriptionProductTier

data class SubscriptionProductModel(
    val id: String,
    private val name: String,
    val emoteSetId: String?,
    val emotes: List<EmoteModel>?,
    val emoteModifiers: List<EmoteModifierModel>?,
    val tier: SubscriptionProductTier,
    val benefit: SubscriptionBenefitModel?,
    val channelId: Int,
    val channelDisplayName: String,
    val communityGiftOffers: List<Offer.Gift>,
    val offers: List<Offer.Subscription>,
    val hasAdFree: Boolean,
    val subscriberBadges: List<BadgeModel>,
    val subscriberBadgeProgress: SubscriberBadgeProgressModel?
) {
    /**
     * True only when a benefit exists and its productId equals this id. A null benefit gives
     * false, because null never equals the non-null id.
     */
    val isSubscribed: Boolean
        get() = benefit?.productId == id
}
