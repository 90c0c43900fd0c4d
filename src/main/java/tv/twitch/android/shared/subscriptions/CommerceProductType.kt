package tv.twitch.android.shared.subscriptions

import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftType

/**
 * typeString, not the enum entry name, is the string form used for each product.
 */
enum class CommerceProductType(val typeString: String) {
    Subscriptions("subscription"),
    StandardGift("single_gift"),
    CommunityGift("community_gift"),
    Bits("bits");

    companion object {
        /**
         * The product type a gift of the given kind is tracked as.
         */
        fun fromGiftType(giftType: GiftType): CommerceProductType? = when (giftType) {
            GiftType.Standard -> StandardGift
            GiftType.Community -> CommunityGift
        }
    }
}
