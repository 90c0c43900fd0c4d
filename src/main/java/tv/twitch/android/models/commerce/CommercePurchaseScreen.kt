/*
 * Sealed base storing the screen, subscreen and location strings each purchase-screen object
 * supplies.
 */
package tv.twitch.android.models.commerce

sealed class CommercePurchaseScreen(val screenName: String, val subscreenName: String, val locationString: String)
