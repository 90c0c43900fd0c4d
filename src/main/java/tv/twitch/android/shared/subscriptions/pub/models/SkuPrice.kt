/*
 * Holds a SKU price as display text, a raw amount, a currency code and a normalized integer that
 * ISkuPrice exposes.
 */
package tv.twitch.android.shared.subscriptions.pub.models

data class SkuPrice(
    val displayPrice: String,
    val rawPrice: Long,
    override val normalizedPrice: Int,
    val currencyCode: String
) : ISkuPrice
