/*
 * Display state for a section header row: which optional controls appear, the checkbox state, and
 * whether vendor rows follow it.
 */
package tv.twitch.android.settings.cookieconsent

class CookieSectionHeaderModel(
    val sectionHeader: CookieConsentItem.SectionHeader,
    val titleText: String,
    val descriptionText: String?,
    val hasLearnMoreButton: Boolean,
    val hasCheckbox: Boolean,
    val isChecked: Boolean,
    val hasVendors: Boolean
)
