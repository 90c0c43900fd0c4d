package tv.twitch.android.shared.subscriptions

/**
 * normalizedPrice holds the amount in cents, e.g. 4.99 USD becomes 499.
 */
data class CommercePurchaseTrackingData(
        val productId: String,
        val quantity: Int,
        val currencyCode: String?, // ISO code e.g. "USD", "CAD"
        val rawPrice: String,
        val normalizedPrice: Int?, // In pennies, i.e. cents, i.e. hundredths
        val displayPrice: String?
)
