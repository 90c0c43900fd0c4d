/*
 * Holds what one consent accordion header row needs to render.
 */
package tv.twitch.android.settings.cookieconsent

data class CookieAccordionModel(
    val accordion: CookieConsentItem.Accordion,
    val titleText: String,
    val isExpanded: Boolean
)
