/*
 * Immutable holder for a consent string and its settings, with no logic of its own; being a data
 * class, it compares by value and supports copy.
 */
package tv.twitch.android.models.privacy

/**
 * ifGdprApplies is tri-state, so null stays distinct from false, and the five consent strings may
 * each be absent.
 */
data class TcData(
    val tcString: String,
    val tcfPolicyVersion: Int,
    val cmpId: String,
    val cmpVersion: Int,
    val ifGdprApplies: Boolean?,
    val isServiceSpecific: Boolean,
    val hasNonStandardStacks: Boolean,
    val publisherCountryCode: String,
    val hasPurposeOneTreatment: Boolean,
    val purposeConsents: String?,
    val purposeLegitimateInterests: String?,
    val vendorConsents: String?,
    val vendorLegitimateInterests: String?,
    val specialFeatureOptIns: String?
)
