/*
 * Maps verification status strings to constants, with UNKNOWN__ returned for any value not listed.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class VerificationStatus(
    val rawValue: String
) {
    PENDING("PENDING"),

    REJECTED("REJECTED"),

    /**
     * UNKNOWN is a real schema value and is kept apart from the UNKNOWN__ fallback below.
     */
    UNKNOWN("UNKNOWN"),

    VERIFIED("VERIFIED"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("VerificationStatus")

        /**
         * Matches by exact rawValue, so "VERIFIED" gives VERIFIED and "verified" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): VerificationStatus {
            for (value in values()) {
                if (value.rawValue == rawValue) return value
            }
            return UNKNOWN__
        }
    }
}
