/*
 * Maps the GraphQL enum ConsentSpecialPurpose to constants, with each wire string kept in
 * rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ConsentSpecialPurpose(val rawValue: String) {
    ENSURE_SECURITY_PREVENT_FRAUD_DEBUG("ENSURE_SECURITY_PREVENT_FRAUD_DEBUG"),
    TECHNICALLY_DELIVER_ADS_CONTENT("TECHNICALLY_DELIVER_ADS_CONTENT"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("ConsentSpecialPurpose")
        /**
         * Compares case-sensitively in declaration order. An unmatched string gives UNKNOWN__
         * rather than an exception.
         */
        fun safeValueOf(rawValue: String): ConsentSpecialPurpose {
            values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return UNKNOWN__
        }
    }
}
