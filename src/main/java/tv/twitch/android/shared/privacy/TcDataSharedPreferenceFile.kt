/*
 * Writes the fields of a consent record into the app's default shared preferences under IABTCF_
 * keys, the names the IAB TCF gives to consent data shared with other SDKs. Booleans are stored as
 * the integers 1 or 0, and strings are stored as given.
 */
package tv.twitch.android.shared.privacy

import android.content.Context
import androidx.preference.PreferenceManager
import javax.inject.Inject
import tv.twitch.android.models.privacy.TcData
import tv.twitch.android.preferences.SharedPreferencesFile

class TcDataSharedPreferenceFile @Inject constructor(context: Context) : SharedPreferencesFile(
    context,
    PreferenceManager.getDefaultSharedPreferences(context)
) {

    /**
     * Fields that cannot be stored are skipped rather than cleared, so any earlier value under
     * that key stays.
     */
    fun storeTcData(tcData: TcData) {
        // A cmpId that is not a plain integer, e.g. "abc", writes nothing to the CMP id key.
        tcData.cmpId.toIntOrNull()?.let { cmpId ->
            updateInt(CMP_ID_KEY, cmpId)
        }
        updateInt(CMP_VERSION_KEY, tcData.cmpVersion)
        updateInt(TCF_POLICY_VERSION_KEY, tcData.tcfPolicyVersion)
        // A null ifGdprApplies maps to null and leaves the key untouched; true gives 1 and false
        // gives 0.
        useNumberForNullableBoolean(tcData.ifGdprApplies)?.let { ifGdprApplies ->
            updateInt(GDPR_APPLIES_KEY, ifGdprApplies)
        }
        updateString(PUBLISHER_COUNTRY_CODE_KEY, tcData.publisherCountryCode)
        updateInt(HAS_PURPOSE_ONE_TREATMENT_KEY, useNumberForBoolean(tcData.hasPurposeOneTreatment))
        updateInt(HAS_NON_STANDARD_STACKS_KEY, useNumberForBoolean(tcData.hasNonStandardStacks))
        updateString(TC_STRING_KEY, tcData.tcString)
        updateString(VENDOR_CONSENTS_KEY, tcData.vendorConsents)
        updateString(VENDOR_LEGITIMATE_INTEREST_KEY, tcData.vendorLegitimateInterests)
        updateString(PURPOSE_CONSENTS_KEY, tcData.purposeConsents)
        updateString(PURPOSE_LEGITIMATE_INTERESTS_KEY, tcData.purposeLegitimateInterests)
        updateString(SPECIAL_FEATURE_OPT_INS_KEY, tcData.specialFeatureOptIns)
    }

    private fun useNumberForBoolean(value: Boolean): Int {
        return if (value) {
            1
        } else {
            0
        }
    }

    /**
     * Three-way mapping, used only where the source value may be null.
     */
    private fun useNumberForNullableBoolean(value: Boolean?): Int? {
        return when (value) {
            true -> 1
            false -> 0
            else -> null
        }
    }

    companion object {
        private const val CMP_ID_KEY = "IABTCF_CmpSdkID"
        private const val CMP_VERSION_KEY = "IABTCF_CmpSdkVersion"
        private const val TCF_POLICY_VERSION_KEY = "IABTCF_PolicyVersion"
        private const val GDPR_APPLIES_KEY = "IABTCF_gdprApplies"
        private const val PUBLISHER_COUNTRY_CODE_KEY = "IABTCF_PublisherCC"
        private const val HAS_PURPOSE_ONE_TREATMENT_KEY = "IABTCF_PurposeOneTreatment"
        private const val HAS_NON_STANDARD_STACKS_KEY = "IABTCF_UseNonStandardStacks"
        private const val TC_STRING_KEY = "IABTCF_TCString"
        private const val VENDOR_CONSENTS_KEY = "IABTCF_VendorConsents"
        private const val VENDOR_LEGITIMATE_INTEREST_KEY = "IABTCF_VendorLegitimateInterests"
        private const val PURPOSE_CONSENTS_KEY = "IABTCF_PurposeConsents"
        private const val PURPOSE_LEGITIMATE_INTERESTS_KEY = "IABTCF_PurposeLegitimateInterests"
        private const val SPECIAL_FEATURE_OPT_INS_KEY = "IABTCF_SpecialFeaturesOptIns"
    }
}
