/*
 * Maps the status strings to enum constants and answers three yes/no questions about a status.
 * `from` is the only parser, and each predicate is an exhaustive `when` over the constants.
 */
package tv.twitch.android.models.gdpr

enum class GdprConsentStatus(val value: String) {
    NOT_APPLICABLE("not_applicable"),
    EXPLICIT_CONSENT_GIVEN("explicit_consent_given"),
    EXPLICIT_CONSENT_REVOKED("explicit_consent_revoked"),
    IMPLICIT_CONSENT_REVOKED("implicit_consent_revoked"),
    UNKNOWN_EEA("unknown_eea"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive against each constant's `value`, so null,
         * unrecognized text and "unknown" itself all fall through to UNKNOWN; for example
         * "Unknown_EEA" yields UNKNOWN.
         */
        fun from(due: String?): GdprConsentStatus {
            return when (due) {
                NOT_APPLICABLE.value -> NOT_APPLICABLE
                EXPLICIT_CONSENT_GIVEN.value -> EXPLICIT_CONSENT_GIVEN
                EXPLICIT_CONSENT_REVOKED.value -> EXPLICIT_CONSENT_REVOKED
                IMPLICIT_CONSENT_REVOKED.value -> IMPLICIT_CONSENT_REVOKED
                UNKNOWN_EEA.value -> UNKNOWN_EEA
                else -> UNKNOWN
            }
        }

        fun isExplicitResponse(status: GdprConsentStatus): Boolean {
            return when (status) {
                EXPLICIT_CONSENT_GIVEN,
                EXPLICIT_CONSENT_REVOKED -> true
                else -> false
            }
        }

        /**
         * Unlike `isExplicitResponse`, this also accepts UNKNOWN_EEA, so the settings can be shown
         * before any explicit answer exists.
         */
        fun canShowPersonalizedAdsSettings(status: GdprConsentStatus): Boolean {
            return when (status) {
                UNKNOWN_EEA,
                EXPLICIT_CONSENT_GIVEN,
                EXPLICIT_CONSENT_REVOKED -> true
                else -> false
            }
        }

        @JvmStatic
        fun shouldTrackPersonalData(status: GdprConsentStatus): Boolean {
            return when (status) {
                NOT_APPLICABLE,
                EXPLICIT_CONSENT_GIVEN -> true
                else -> false
            }
        }
    }
}
