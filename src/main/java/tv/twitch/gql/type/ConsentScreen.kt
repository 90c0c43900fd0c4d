/*
 * Maps the GraphQL enum ConsentScreen to Kotlin constants holding their wire strings in rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ConsentScreen(val rawValue: String) {
    CONSENT_BANNER("CONSENT_BANNER"),
    CONSENT_MODAL("CONSENT_MODAL"),
    DEFAULT("DEFAULT"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("ConsentScreen")
        /**
         * Never throws. A string matching none of CONSENT_BANNER, CONSENT_MODAL or DEFAULT returns
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ConsentScreen {
            values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return UNKNOWN__
        }
    }
}
