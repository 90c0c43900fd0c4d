/*
 * Holds the display data for one cookie consent content row, including whether it is the last
 * content item.
 */
package tv.twitch.android.settings.cookieconsent

class CookieContentModel(
    val cookieConsentVendor: CookieConsentItem,
    val titleText: String,
    val hasCheckbox: Boolean,
    val isChecked: Boolean,
    val isLastContentItem: Boolean
)
