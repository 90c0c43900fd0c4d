/*
 * Extension for comparing SkuPrice values by their normalized prices, giving the result as a
 * percentage discount.
 */
@file:JvmName("SkuPriceKt")

package tv.twitch.android.shared.subscriptions.pub.models

/**
 * The ratio is truncated before subtracting: 499 against 999 gives 49.94, truncated to 49, so the
 * result is 51.
 */
fun SkuPrice.calculatePercentDiscount(price: SkuPrice): Int =
    100 - ((normalizedPrice * 100f) / price.normalizedPrice).toInt()
