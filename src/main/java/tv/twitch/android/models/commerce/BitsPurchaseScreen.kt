/*
 * Lists each Bits purchase entry point as a sealed singleton object that forwards fixed screen,
 * subscreen and location strings to CommercePurchaseScreen.
 */
package tv.twitch.android.models.commerce

sealed class BitsPurchaseScreen(screenName: String, subscreenName: String, locationString: String) : CommercePurchaseScreen(screenName, subscreenName, locationString) {
    /**
     * Both auto-suggested chat entries share screen and subscreen and differ only in their
     * location string.
     */
    object CHAT_AUTO_SUGGESTED : BitsPurchaseScreen("chat", "bits_spending", "chat_auto_suggested")
    object CHAT_AUTO_SUGGESTED_GENERIC : BitsPurchaseScreen("chat", "bits_spending", "chat_auto_suggested_generic")
    object BITS_PICKER : BitsPurchaseScreen("chat", "bits_picker", "bits_picker")
    object EXTENSIONS : BitsPurchaseScreen("chat", "extensions", "extensions")
    object POLLS : BitsPurchaseScreen("chat", "polls", "polls")
}
