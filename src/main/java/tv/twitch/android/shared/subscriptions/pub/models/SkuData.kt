/*
 * Pairs a SkuPrice with an Interval made of a duration and a unit.
 */
package tv.twitch.android.shared.subscriptions.pub.models

data class SkuData(val skuPrice: SkuPrice, val interval: Interval)
