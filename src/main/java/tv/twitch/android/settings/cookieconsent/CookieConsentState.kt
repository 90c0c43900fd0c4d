package tv.twitch.android.settings.cookieconsent

import tv.twitch.android.models.privacy.VendorConsentSetting

/**
 * Only CHECKED and UNCHECKED flip. Null and NO_CHECKBOX both give NO_CHECKBOX.
 */
fun CheckboxStatus?.toggle(): CheckboxStatus = when (this) {
    CheckboxStatus.CHECKED -> CheckboxStatus.UNCHECKED
    CheckboxStatus.UNCHECKED -> CheckboxStatus.CHECKED
    CheckboxStatus.NO_CHECKBOX -> CheckboxStatus.NO_CHECKBOX
    else -> CheckboxStatus.NO_CHECKBOX
}

// Keeps the entries shown on the given page: on a detail page only the section's vendors
// (TCF, non-TCF, or vendors and purposes when isIabVendor is null), on a nested page only the section header.
fun Map<CookieConsentItem, CheckboxStatus>.getFilteredMapBySection(
    section: CookieConsentViewDelegate.CookieSection,
    isIntermediateSection: Boolean = false,
    isContentSection: Boolean = false,
    isIabVendor: Boolean? = true
): Map<CookieConsentItem, CheckboxStatus> {
    // mutableMapOf keeps insertion order, so the result follows the source map's order.
    val filteredMap =  mutableMapOf<CookieConsentItem, CheckboxStatus>()
    this.forEach { (item, status) ->
        val condition = when {
            // Setting both flags matches nothing and yields an empty map.
            isIntermediateSection && isContentSection -> false
            // On a detail page, headers, accordions and IabDetail are never kept. Vendors are
            // split by their vendorSetting subtype.
            isIntermediateSection -> item.section == section && when (isIabVendor) {
                true -> item is CookieConsentItem.CookieConsentVendor && item.vendorSetting is VendorConsentSetting.CookieVenderConsentSetting.TCFCookieVendorConsentSetting
                false -> item is CookieConsentItem.CookieConsentVendor && item.vendorSetting is VendorConsentSetting.CookieVenderConsentSetting.NonTCFCookieVendorConsentSetting
                null -> item is CookieConsentItem.CookieConsentVendor || item is CookieConsentItem.Purpose
            }
            else -> if (isContentSection) {
                item is CookieConsentItem.SectionHeader && item.section == section
            } else {
                // The default page keeps every item of the section, including headers and
                // accordions.
                item.section == section
            }
        }
        if (condition) filteredMap[item] = status
    }

    return filteredMap
}
