/*
 * Divides a price in cents by 100 and formats it as currency, so 499.0 is formatted as 4.99.
 */
package tv.twitch.android.shared.subscriptions.web

import tv.twitch.android.app.core.Utility

object PriceUtils {
    fun priceToHumanString(priceInCents: Double): String {
        val price = priceInCents / 100.0
        return Utility.doubleToFormattedCurrency(price)
    }
}
