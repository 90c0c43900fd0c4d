/*
 * Maps the schema's ValidateVerificationCodeErrorCode strings to Kotlin constants, with UNKNOWN__
 * catching any value this client does not list.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ValidateVerificationCodeErrorCode(
    val rawValue: String
) {
    /**
     * UNKNOWN is a listed schema value and is distinct from the UNKNOWN__ fallback.
     */
    INCORRECT_CODE("INCORRECT_CODE"),

    RATE_LIMITED("RATE_LIMITED"),

    TOO_MANY_FAILED_ATTEMPTS("TOO_MANY_FAILED_ATTEMPTS"),

    UNKNOWN("UNKNOWN"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("ValidateVerificationCodeErrorCode")

        /**
         * Scans values() for an exact, case-sensitive match, so "RATE_LIMITED" gives RATE_LIMITED
         * but "rate_limited" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ValidateVerificationCodeErrorCode {
            for (value in values()) {
                if (value.rawValue == rawValue) return value
            }
            return UNKNOWN__
        }
    }
}
