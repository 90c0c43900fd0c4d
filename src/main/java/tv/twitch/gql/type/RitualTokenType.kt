/*
 * Maps the RitualTokenType schema enum's wire strings to Kotlin constants, with one fallback
 * constant for unrecognised input.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class RitualTokenType(val rawValue: String) {
    NEW_CHATTER("NEW_CHATTER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("RitualTokenType")

        /**
         * Scans every constant and compares its rawValue with exact, case-sensitive matching, so
         * "new_chatter" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): RitualTokenType {
            for (value in values()) {
                if (value.rawValue == rawValue) return value
            }
            return UNKNOWN__
        }
    }
}
