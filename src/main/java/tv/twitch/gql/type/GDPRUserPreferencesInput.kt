/*
 * Carries GDPR consent preferences as an immutable input value with hand-written value equality.
 * The constructor has no defaults, so consentScreen and language must be given as Absent or
 * Present explicitly, while the Boolean and both lists are always required and the lists may hold
 * null elements.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class GDPRUserPreferencesInput(
    val consentScreen: Optional<ConsentScreen?>,
    val hasUserSetPurposeConsent: Boolean,
    val language: Optional<String?>,
    val purposeStatus: List<PurposeOrFeatureConsentStatusInput?>,
    val specialFeatureOptInStatus: List<PurposeOrFeatureConsentStatusInput?>,
) {
    /**
     * Checks all five fields in turn; the lists match only when they have the same length and
     * pairwise-equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GDPRUserPreferencesInput) return false

        if (consentScreen != other.consentScreen) return false
        if (hasUserSetPurposeConsent != other.hasUserSetPurposeConsent) return false
        if (language != other.language) return false
        if (purposeStatus != other.purposeStatus) return false
        if (specialFeatureOptInStatus != other.specialFeatureOptInStatus) return false

        return true
    }

    /**
     * Reads the same five fields as equals, so equal inputs hash equally; the Boolean adds 1 or 0,
     * and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = consentScreen.hashCode()
        result = 31 * result + (if (hasUserSetPurposeConsent) 1 else 0)
        result = 31 * result + language.hashCode()
        result = 31 * result + purposeStatus.hashCode()
        result = 31 * result + specialFeatureOptInStatus.hashCode()
        return result
    }

    override fun toString(): String =
        "GDPRUserPreferencesInput(consentScreen=$consentScreen, " +
                "hasUserSetPurposeConsent=$hasUserSetPurposeConsent, language=$language, " +
                "purposeStatus=$purposeStatus, specialFeatureOptInStatus=$specialFeatureOptInStatus)"
}
