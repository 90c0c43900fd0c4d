/*
 * Wraps a SkuPrice as either a regular or a promotional price. Every shared property reads through
 * to the wrapped skuPrice.
 */
package tv.twitch.android.shared.subscriptions.pub.models

sealed class Price(open val skuPrice: SkuPrice) : ISkuPrice{
    val currencyCode: String
        get() = skuPrice.currencyCode
    val displayPrice: String
        get() = skuPrice.displayPrice
    override val normalizedPrice: Int
        get() = skuPrice.normalizedPrice
    val rawPrice: Long
        get() = skuPrice.rawPrice

    /**
     * For a promotion, the read-through properties give the discounted skuPrice. The undiscounted
     * amount is held only in regularPrice.
     */
    data class Promotion(
        override val skuPrice: SkuPrice,
        val discountPercent: Int,
        val regularPrice: SkuPrice,
    ) : Price(skuPrice)

    data class Regular(override val skuPrice: SkuPrice) : Price(skuPrice)
}
