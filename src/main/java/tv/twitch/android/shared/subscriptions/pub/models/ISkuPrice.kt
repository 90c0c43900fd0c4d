/*
 * Exposes a normalized integer price. Price implements it by reading through to its wrapped
 * SkuPrice.
 */
package tv.twitch.android.shared.subscriptions.pub.models

interface ISkuPrice {
    val normalizedPrice: Int
}
