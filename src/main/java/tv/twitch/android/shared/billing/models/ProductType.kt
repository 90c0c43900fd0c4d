package tv.twitch.android.shared.billing.models

/**
 * The kind of product a store purchase was for.
 */
enum class ProductType {
    Bits,
    Subscription,
    GiftSubscription
}
