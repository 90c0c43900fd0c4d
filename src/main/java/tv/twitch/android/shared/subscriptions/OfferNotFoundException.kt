package tv.twitch.android.shared.subscriptions

/**
 * None of a product's offers could be priced.
 */
class OfferNotFoundException : Exception("No offer with a price was found")
