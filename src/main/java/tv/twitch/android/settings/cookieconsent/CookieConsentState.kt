/*
 * Holds the cookie-consent screen's presenter state and turns it into the rows the view draws.
 * initializeWithUserDataConsent builds one map from CookieConsentItem to CheckboxStatus out of the
 * visible cookie vendors and the GDPR purposes and features, adds header entries for some
 * sections, and stores that map as both the original and the current status.
 * createViewDelegateState flattens the current map into headers, accordions, and vendor or purpose
 * rows. The build methods map the current checkboxes back into consent models to save. Both
 * directions select entries through getFilteredMapBySection and match items either by data-class
 * equality or by key.
 */
package tv.twitch.android.settings.cookieconsent

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.models.privacy.CookieVendorType
import tv.twitch.android.models.privacy.GdprUserPreferences
import tv.twitch.android.models.privacy.IabSpecifiedInformation
import tv.twitch.android.models.privacy.PurposeOrFeatureConsentStatus
import tv.twitch.android.models.privacy.UserConsentScreen
import tv.twitch.android.models.privacy.UserConsentStatus
import tv.twitch.android.models.privacy.UserDataConsent
import tv.twitch.android.models.privacy.UserVendorConsent
import tv.twitch.android.models.privacy.VendorConsentSetting

sealed class CookieConsentState : PresenterState {
    object PreparingContent : CookieConsentState()
    /**
     * Every method reads currentCheckboxStatus. originalCheckboxStatus is only compared against,
     * in isConsentStatusChanged and buildGdprUserPreferences. The three expanded flags decide
     * which child rows createViewDelegateState emits.
     */
    data class Active(
        private val userDataConsent: UserDataConsent,
        private val originalCheckboxStatus: Map<CookieConsentItem, CheckboxStatus>,
        val currentCheckboxStatus: Map<CookieConsentItem, CheckboxStatus>,
        val isAdvertisingThirdPartiesExpanded: Boolean,
        val isAnalyticsThirdPartiesExpanded: Boolean,
        val isPurposeConsentExpanded: Boolean,
        private val accordionChangeStatus: CookieConsentViewDelegate.AccordionChangeStatus,
    ) : CookieConsentState() {

        /**
         * Rows come out in this order: the operational header; then for advertising and analytics
         * a header, an accordion and, when expanded, its vendors; then the purpose accordion,
         * followed by its rows when expanded. For example, with advertising expanded and two TCF
         * and one non-TCF vendor, the list runs: operational header at 0, advertising header at 1,
         * accordion at 2 with count 5, then IabDetail, two vendors, IabDetail, one vendor.
         */
        fun createViewDelegateState(): CookieConsentViewDelegate.ViewState {
            val viewItems = mutableListOf<CookieConsentViewDelegate.CookieConsentViewItem>()
            // Always added, but no master entry is ever stored for this section, so the header is
            // drawn without a checkbox.
            viewItems.add(getItemHeaderFromSection(CookieConsentViewDelegate.CookieSection.OPERATIONAL))
            listOf(
                CookieConsentViewDelegate.CookieSection.ADVERTISING,
                CookieConsentViewDelegate.CookieSection.ANALYTICS
            ).forEach { cookieSection ->
                if (currentCheckboxStatus.getFilteredMapBySection(cookieSection).isNotEmpty()) {
                    viewItems.add(getItemHeaderFromSection(cookieSection))
                    val accordionType =
                        if (cookieSection == CookieConsentViewDelegate.CookieSection.ADVERTISING) {
                            CookieConsentViewDelegate.AccordionType.ADS_THIRD_PARTY_VENDORS
                        } else {
                            CookieConsentViewDelegate.AccordionType.ANALYTICS_THIRD_PARTY_VENDORS
                        }
                    val gdprViewList = mutableListOf<CookieConsentViewDelegate.CookieConsentViewItem>()
                    // IAB vendors first, then the non-IAB vendors
                    addIabDetailAndVendors(cookieSection, gdprViewList, true)
                    addIabDetailAndVendors(cookieSection, gdprViewList, false)
                    // The accordion is added before its children, so viewItems.size is its own
                    // index. The count is 0 when the section is collapsed, because no child rows
                    // were collected.
                    viewItems.add(getAccordion(accordionType, cookieSection, viewItems.size, gdprViewList.size))
                    viewItems.addAll(gdprViewList)
                }
            }

            // Purpose rows are collected even while collapsed, so the accordion below always
            // reports the full number of rows it hides.
            val purposeAccordionViewItems = mutableListOf<CookieConsentViewDelegate.CookieConsentViewItem>()

            listOf(
                CookieConsentViewDelegate.CookieSection.PURPOSES,
                CookieConsentViewDelegate.CookieSection.SPECIAL_PURPOSES,
                CookieConsentViewDelegate.CookieSection.FEATURES,
                CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES
            ).forEach { cookieSection ->
                if (currentCheckboxStatus.getFilteredMapBySection(cookieSection).isNotEmpty()) {
                    // Special purposes and features get no master entry, so their headers show no
                    // checkbox.
                    purposeAccordionViewItems.add(getItemHeaderFromSection(cookieSection))
                    purposeAccordionViewItems.addAll(getPurposeItemsFromSection(cookieSection))
                }
            }

            if (purposeAccordionViewItems.isNotEmpty()) {
                viewItems.add(
                    getAccordion(
                        CookieConsentViewDelegate.AccordionType.PURPOSE_CONSENTS,
                        CookieConsentViewDelegate.CookieSection.PURPOSES,
                        viewItems.size,
                        purposeAccordionViewItems.size
                    )
                )
            }

            if (isPurposeConsentExpanded) {
                viewItems.addAll(purposeAccordionViewItems)
            }

            return CookieConsentViewDelegate.ViewState(viewItems, accordionChangeStatus)
        }

        private fun getPurposeItemsFromSection(cookieSection: CookieConsentViewDelegate.CookieSection):
            List<CookieConsentViewDelegate.CookieConsentViewItem> {
            // The prefix is stripped so rows sort by the number after it. For example, keys such
            // as "p2" and "p10" give 2 and 10 and sort in that order, not as text. Keys that do
            // not parse give null and sort first.
            val keyPrefix = when (cookieSection) {
                CookieConsentViewDelegate.CookieSection.PURPOSES -> "p"
                CookieConsentViewDelegate.CookieSection.SPECIAL_PURPOSES -> "sp"
                CookieConsentViewDelegate.CookieSection.FEATURES -> "f"
                CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES -> "sf"
                else -> ""
            }
            // Only vendor and Purpose entries of the section pass this filter, so the header is
            // excluded; a NO_CHECKBOX entry becomes a row without a checkbox.
            return currentCheckboxStatus.getFilteredMapBySection(cookieSection, true, false, null)
                .map { (consentItem, checkboxStatus) ->
                    CookieConsentViewDelegate.CookieConsentViewItem(
                        consentItem,
                        checkboxStatus != CheckboxStatus.NO_CHECKBOX,
                        checkboxStatus == CheckboxStatus.CHECKED,
                    )
                }
                .sortedBy { viewItem -> viewItem.cookieConsentItem.key.removePrefix(keyPrefix).toIntOrNull() }
        }

        /**
         * True when any entry differs from the initial snapshot, or when the consent options ask
         * for the notification, even if nothing was changed.
         */
        fun isConsentStatusChanged(): Boolean {
            return originalCheckboxStatus != currentCheckboxStatus || userDataConsent.consentOptions.shouldShowNotification
        }

        /**
         * Settings that are not visible are dropped from the result, and basic settings are reset
         * to Unknown. A cookie setting is found by section and vendor name rather than by item
         * equality; anything but CHECKED, including a missing entry, becomes Denied.
         */
        fun buildUserVendorConsent(): UserVendorConsent {
            val vendorConsents = userDataConsent.userVendorConsent.vendorConsentSettings.filter { it.isVisible }.map { vendorConsentSetting ->
                when (vendorConsentSetting) {
                    is VendorConsentSetting.BasicVendorConsentSetting ->
                        vendorConsentSetting.updateConsentStatus(UserConsentStatus.Unknown)
                    is VendorConsentSetting.CookieVenderConsentSetting -> {
                        val cookieVendorTypeFromSetting = getSectionFromVendorType(vendorConsentSetting.cookieVendorType)
                        val newStatus = currentCheckboxStatus.entries.firstOrNull {
                            it.key.section == cookieVendorTypeFromSetting && it.key.key == vendorConsentSetting.name.name
                        }?.value

                        vendorConsentSetting.updateConsentStatus(
                            if (newStatus == CheckboxStatus.CHECKED) UserConsentStatus.Given else UserConsentStatus.Denied
                        )
                    }
                }
            }

            return UserVendorConsent(vendorConsents)
        }

        /**
         * Returns null when there are no GDPR preferences. isIabVendor is ignored without
         * isIntermediateSection, so every entry of purposes and special features, headers
         * included, is compared. If both sections match, only the consent screen is set; if either
         * differs, both lists are rewritten from the checkboxes and hasUserSetPurposeConsent
         * becomes true.
         */
        fun buildGdprUserPreferences(): GdprUserPreferences? {
            val userGdprPreferences = userDataConsent.gdprUserPreferences

            val sectionEqualityList = listOf(
                CookieConsentViewDelegate.CookieSection.PURPOSES,
                CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES,
            ).map { section ->
                originalCheckboxStatus.getFilteredMapBySection(section, isIabVendor = null) ==
                    currentCheckboxStatus.getFilteredMapBySection(section, isIabVendor = null)
            }

            val userPreferencesMatchDefaultSettings = sectionEqualityList.all { isThisTheSame ->
                isThisTheSame
            }

            return userGdprPreferences?.let {
                if (userPreferencesMatchDefaultSettings) {
                    it.copy(
                        consentScreen = UserConsentScreen.CONSENT_MODAL
                    )
                } else {
                    it.copy(
                        purpose = updatePurposeConsentsFromCheckboxStatus(it.purpose),
                        specialFeatureOptIns = updatePurposeConsentsFromCheckboxStatus(it.specialFeatureOptIns),
                        hasUserSetPurposeConsent = true,
                        consentScreen = UserConsentScreen.CONSENT_MODAL
                    )
                }
            }
        }

        /**
         * Every value counts, headers and purposes included; NO_CHECKBOX entries do not block the
         * result, and an empty map gives true.
         */
        fun areAllVendorsAccepted(): Boolean {
            return currentCheckboxStatus.values.all {
                it == CheckboxStatus.CHECKED || it == CheckboxStatus.NO_CHECKBOX
            }
        }

        /**
         * True when no entry is CHECKED, so NO_CHECKBOX counts as denied; an empty map also gives
         * true.
         */
        fun areAllVendorsDenied(): Boolean {
            return currentCheckboxStatus.values.all {
                it != CheckboxStatus.CHECKED
            }
        }

        /**
         * Each consent takes the first entry, in map iteration order, whose key equals its IAB id,
         * regardless of section; a missing or unchecked entry yields Denied.
         */
        private fun updatePurposeConsentsFromCheckboxStatus(purposeConsents: List<PurposeOrFeatureConsentStatus>): List<PurposeOrFeatureConsentStatus> {
            return purposeConsents.map {
                val newStatus = currentCheckboxStatus.entries.firstOrNull { checkboxStatus ->
                    checkboxStatus.key.key == it.iabInformation.id
                }?.value
                it.copy(
                    consentStatus = if (newStatus == CheckboxStatus.CHECKED) UserConsentStatus.Given else UserConsentStatus.Denied
                )
            }
        }

        /**
         * Builds a header equal to the one addMasterCheckbox stores, so the lookup finds its
         * status; with no stored entry or NO_CHECKBOX, the header has no checkbox.
         */
        private fun getItemHeaderFromSection(cookieSection: CookieConsentViewDelegate.CookieSection): CookieConsentViewDelegate.CookieConsentViewItem {
            val key = getCheckboxKeyFromSection(cookieSection)
            val sectionHeader = CookieConsentItem.SectionHeader(key, cookieSection)
            val status = currentCheckboxStatus[sectionHeader]
            return CookieConsentViewDelegate.CookieConsentViewItem(
                sectionHeader,
                status != null && status != CheckboxStatus.NO_CHECKBOX,
                status == CheckboxStatus.CHECKED
            )
        }

        /**
         * Gives the section's TCF vendors when isThisIabVendor is true and its non-TCF vendors
         * otherwise, each with a checkbox, ordered by TrackingVendor ordinal.
         */
        private fun getVendorListFromSectionAndIabStatus(
            cookieSection: CookieConsentViewDelegate.CookieSection,
            isThisIabVendor: Boolean
        ): List<CookieConsentViewDelegate.CookieConsentViewItem> {

            val vendorsFromSection = currentCheckboxStatus
                .getFilteredMapBySection(cookieSection, true, isIabVendor = isThisIabVendor)
                .toSortedMap(compareBy { (it as CookieConsentItem.CookieConsentVendor).trackingVendor.ordinal })

            val viewList = mutableListOf<CookieConsentViewDelegate.CookieConsentViewItem>()
            vendorsFromSection.forEach { (cookieConsentItem: CookieConsentItem, checkboxStatus: CheckboxStatus) ->
                val isChecked = checkboxStatus == CheckboxStatus.CHECKED
                viewList.add(
                    CookieConsentViewDelegate.CookieConsentViewItem(
                        cookieConsentItem,
                        hasCheckbox = true,
                        isChecked = isChecked
                    )
                )
            }
            return viewList
        }

        /**
         * Accordion rows never carry a checkbox. The when has no else branch, so a new
         * AccordionType value must be mapped there before this compiles.
         */
        private fun getAccordion(
            accordionType: CookieConsentViewDelegate.AccordionType,
            cookieSection: CookieConsentViewDelegate.CookieSection,
            position: Int,
            numberOfContainedItems: Int
        ) = CookieConsentViewDelegate.CookieConsentViewItem(
            CookieConsentItem.Accordion(
                key = accordionType.name,
                section = cookieSection,
                accordionInfo = CookieConsentViewDelegate.AccordionInfo(accordionType, position, numberOfContainedItems),
                isExpanded = when (accordionType) {
                    CookieConsentViewDelegate.AccordionType.ADS_THIRD_PARTY_VENDORS -> isAdvertisingThirdPartiesExpanded
                    CookieConsentViewDelegate.AccordionType.ANALYTICS_THIRD_PARTY_VENDORS -> isAnalyticsThirdPartiesExpanded
                    CookieConsentViewDelegate.AccordionType.PURPOSE_CONSENTS -> isPurposeConsentExpanded
                }
            ),
            false,
            false
        )

        /**
         * Adds nothing while the section's accordion is collapsed. When expanded, it appends the
         * chosen vendor group, preceded by an IabDetail row when the group is non-empty and the
         * section qualifies.
         */
        private fun addIabDetailAndVendors(
            cookieSection: CookieConsentViewDelegate.CookieSection,
            viewList: MutableList<CookieConsentViewDelegate.CookieConsentViewItem>,
            isThisIabVendor: Boolean
        ) {
            if (cookieSection == CookieConsentViewDelegate.CookieSection.ADVERTISING && isAdvertisingThirdPartiesExpanded
                || cookieSection == CookieConsentViewDelegate.CookieSection.ANALYTICS && isAnalyticsThirdPartiesExpanded
            ) {
                val gdprViewItemList = getVendorListFromSectionAndIabStatus(
                    cookieSection,
                    isThisIabVendor
                )
                // only the advertising section shows the IAB detail row
                if (gdprViewItemList.isNotEmpty() && cookieSection == CookieConsentViewDelegate.CookieSection.ADVERTISING) {
                    viewList.add(getIabDetailFromSection(isThisIabVendor))
                }
                viewList.addAll(gdprViewItemList)
            }
        }

        /**
         * Relies on IabDetail's default key and section; only the certified flag varies, and the
         * row has no checkbox.
         */
        private fun getIabDetailFromSection(isThisIabVendor: Boolean) =
            CookieConsentViewDelegate.CookieConsentViewItem(
                CookieConsentItem.IabDetail(isCertified = isThisIabVendor),
                false,
                false
            )
    }

    companion object {
        /**
         * Every accordion starts collapsed with no accordion change. Order matters:
         * addMasterCheckbox reads entries already in the map, so each section's children must be
         * added before its header. One map object serves as both original and current status, so a
         * later change has to supply a new current map for the comparison to notice it.
         */
        fun initializeWithUserDataConsent(userDataConsent: UserDataConsent): Active {
            val checkboxStatusMap = mutableMapOf<CookieConsentItem, CheckboxStatus>()
            // Only visible cookie vendor settings produce entries; basic settings are skipped.
            userDataConsent.userVendorConsent.vendorConsentSettings.filter { it.isVisible }.forEach { vendorConsentSetting ->
                when (vendorConsentSetting) {
                    is VendorConsentSetting.CookieVenderConsentSetting -> {
                        addVendorToCheckboxStatus(vendorConsentSetting, checkboxStatusMap)
                    }
                    is VendorConsentSetting.BasicVendorConsentSetting -> {
                        // we don't have to handle these
                    }
                }
            }
            // No master entry is added for the operational, special-purpose or feature sections.
            addMasterCheckbox(CookieConsentViewDelegate.CookieSection.ADVERTISING, checkboxStatusMap)
            addMasterCheckbox(CookieConsentViewDelegate.CookieSection.ANALYTICS, checkboxStatusMap)

            addAllPurposeItems(userDataConsent.gdprUserPreferences, checkboxStatusMap)
            addMasterCheckbox(CookieConsentViewDelegate.CookieSection.PURPOSES, checkboxStatusMap)
            addMasterCheckbox(CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES, checkboxStatusMap)

            return Active(
                userDataConsent,
                originalCheckboxStatus = checkboxStatusMap,
                currentCheckboxStatus = checkboxStatusMap,
                isAdvertisingThirdPartiesExpanded = false,
                isAnalyticsThirdPartiesExpanded = false,
                isPurposeConsentExpanded = false,
                CookieConsentViewDelegate.AccordionChangeStatus.NoChange
            )
        }

        private fun addVendorToCheckboxStatus(
            vendorConsentSetting: VendorConsentSetting.CookieVenderConsentSetting,
            checkboxStatusMap: MutableMap<CookieConsentItem, CheckboxStatus>
        ) {
            val status =
                if (vendorConsentSetting.consentStatus == UserConsentStatus.Given) CheckboxStatus.CHECKED else CheckboxStatus.UNCHECKED
            // The vendor's name becomes the item key, which buildUserVendorConsent later matches
            // against.
            val cookieConsentVendor = buildCookieConsentVendor(getSectionFromVendorType(vendorConsentSetting.cookieVendorType), vendorConsentSetting)
            checkboxStatusMap.put(cookieConsentVendor, status)
        }

        /**
         * Essential vendors land in the operational section.
         */
        private fun getSectionFromVendorType(cookieVendorType: CookieVendorType): CookieConsentViewDelegate.CookieSection =
            when (cookieVendorType) {
                CookieVendorType.ESSENTIAL -> CookieConsentViewDelegate.CookieSection.OPERATIONAL
                CookieVendorType.ADVERTISING -> CookieConsentViewDelegate.CookieSection.ADVERTISING
                CookieVendorType.ANALYTICS -> CookieConsentViewDelegate.CookieSection.ANALYTICS
            }

        private fun buildCookieConsentVendor(
            cookieVendorTypeFromSetting: CookieConsentViewDelegate.CookieSection,
            vendorConsentSetting: VendorConsentSetting.CookieVenderConsentSetting
        ) =
            CookieConsentItem.CookieConsentVendor(
                vendorConsentSetting.name.name,
                cookieVendorTypeFromSetting,
                vendorConsentSetting.name,
                vendorConsentSetting
            )

        /**
         * Fixed per section, so headers built for the same section in different states compare
         * equal.
         */
        private fun getCheckboxKeyFromSection(section: CookieConsentViewDelegate.CookieSection) = when (section) {
            CookieConsentViewDelegate.CookieSection.OPERATIONAL -> "operational_master_checkbox_key"
            CookieConsentViewDelegate.CookieSection.ADVERTISING -> "advertising_master_checkbox_key"
            CookieConsentViewDelegate.CookieSection.ANALYTICS -> "analytics_master_checkbox_key"
            CookieConsentViewDelegate.CookieSection.PURPOSES -> "purpose_master_checkbox_key"
            CookieConsentViewDelegate.CookieSection.SPECIAL_PURPOSES -> "special_purpose_master_checkbox_key"
            CookieConsentViewDelegate.CookieSection.FEATURES -> "feature_master_checkbox_key"
            CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES -> "special_feature_master_checkbox_key"
        }

        private fun addAllPurposeItems(
            userGdprPreferences: GdprUserPreferences?,
            checkboxStatusMap: MutableMap<CookieConsentItem, CheckboxStatus>
        ) {
            // Without GDPR preferences, no purpose entries exist, so those sections and the
            // purpose accordion are omitted.
            userGdprPreferences?.let {
                it.purpose.forEach { purpose ->
                    addPurposeItemToCheckBoxStatus(purpose.iabInformation, purpose.consentStatus, CookieConsentViewDelegate.CookieSection.PURPOSES, checkboxStatusMap)
                }
                // Special purposes and features carry no consent status; passing null makes them
                // NO_CHECKBOX rows.
                it.specialPurpose.forEach { purpose ->
                    addPurposeItemToCheckBoxStatus(purpose, null, CookieConsentViewDelegate.CookieSection.SPECIAL_PURPOSES, checkboxStatusMap)
                }
                it.features.forEach { feature ->
                    addPurposeItemToCheckBoxStatus(feature, null, CookieConsentViewDelegate.CookieSection.FEATURES, checkboxStatusMap)
                }
                it.specialFeatureOptIns.forEach { feature ->
                    addPurposeItemToCheckBoxStatus(feature.iabInformation, feature.consentStatus, CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES, checkboxStatusMap)
                }
            }
        }

        private fun addPurposeItemToCheckBoxStatus(
            iabInformation: IabSpecifiedInformation,
            userConsentStatus: UserConsentStatus?,
            cookieSection: CookieConsentViewDelegate.CookieSection,
            checkboxStatusMap: MutableMap<CookieConsentItem, CheckboxStatus>
        ) {
            // The IAB id becomes the key that updatePurposeConsentsFromCheckboxStatus looks up.
            val purposeItem = CookieConsentItem.Purpose(iabInformation.id, cookieSection, iabInformation)
            // Unknown shows as unchecked, like Denied; null means no choice exists, so no
            // checkbox.
            val checkboxStatus = when (userConsentStatus) {
                UserConsentStatus.Denied, UserConsentStatus.Unknown -> CheckboxStatus.UNCHECKED
                UserConsentStatus.Given -> CheckboxStatus.CHECKED
                null -> CheckboxStatus.NO_CHECKBOX
            }
            checkboxStatusMap[purposeItem] = checkboxStatus
        }

        /**
         * A header entry is added only when the section has vendor or purpose entries.
         */
        private fun addMasterCheckbox(
            cookieSection: CookieConsentViewDelegate.CookieSection,
            checkboxStatusMap: MutableMap<CookieConsentItem, CheckboxStatus>
        ) {
            val sectionMap = checkboxStatusMap.getFilteredMapBySection(cookieSection, true, isIabVendor = null)
            if (sectionMap.isNotEmpty()) {
                val areAllStatusNull = sectionMap.keys.all { checkboxStatusMap[it] == null }
                val areAllVendorsAreUnchecked = sectionMap.keys.all { checkboxStatusMap[it] == CheckboxStatus.UNCHECKED }
                // The header is unchecked only when every child is UNCHECKED. For example, three
                // vendors with one checked give a checked header, and all three unchecked give an
                // unchecked one. NO_CHECKBOX children also leave it checked.
                checkboxStatusMap[CookieConsentItem.SectionHeader(getCheckboxKeyFromSection(cookieSection), cookieSection)] =
                    when {
                        areAllStatusNull -> CheckboxStatus.NO_CHECKBOX
                        areAllVendorsAreUnchecked -> CheckboxStatus.UNCHECKED
                        else -> CheckboxStatus.CHECKED
                    }
            }
        }
    }
}

/**
 * Flips CHECKED and UNCHECKED; NO_CHECKBOX and null both give NO_CHECKBOX, so an item without a
 * checkbox never gains one.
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
    // Returns a new map in the receiver's iteration order and leaves the receiver unchanged;
    // passing both flags as true yields an empty map.
    val filteredMap =  mutableMapOf<CookieConsentItem, CheckboxStatus>()
    this.forEach { (item, status) ->
        val condition = when {
            isIntermediateSection && isContentSection -> false
            // Only this branch reads isIabVendor: true keeps TCF vendors, false keeps non-TCF
            // vendors, and null keeps every vendor and Purpose of the section. Headers never pass
            // here.
            isIntermediateSection -> item.section == section && when (isIabVendor) {
                true -> item is CookieConsentItem.CookieConsentVendor && item.vendorSetting is VendorConsentSetting.CookieVenderConsentSetting.TCFCookieVendorConsentSetting
                false -> item is CookieConsentItem.CookieConsentVendor && item.vendorSetting is VendorConsentSetting.CookieVenderConsentSetting.NonTCFCookieVendorConsentSetting
                null -> item is CookieConsentItem.CookieConsentVendor || item is CookieConsentItem.Purpose
            }
            else -> if (isContentSection) {
                item is CookieConsentItem.SectionHeader && item.section == section
            } else {
                item.section == section
            }
        }
        if (condition) filteredMap[item] = status
    }

    return filteredMap
}
