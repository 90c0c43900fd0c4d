package tv.twitch.android.shared.subscriptions

/**
 * typeString, not the enum entry name, is the string form used for each product.
 */
enum class CommerceProductType(val typeString: String) {
    Subscriptions("subscription"),
    StandardGift("single_gift"),
    CommunityGift("community_gift"),
    Bits("bits");

    companion object
}
