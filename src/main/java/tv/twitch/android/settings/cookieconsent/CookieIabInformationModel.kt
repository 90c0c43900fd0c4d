/*
 * Holds the IAB detail and the two strings an IAB information row shows.
 */
package tv.twitch.android.settings.cookieconsent

data class CookieIabInformationModel(
    val iabDetail: CookieConsentItem.IabDetail,
    val titleText: String,
    val learnMoreText: String
)
