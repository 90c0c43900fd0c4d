/*
 * Maps the GraphQL enum ConsentStatus, GIVEN or DENIED, to constants holding their wire strings.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ConsentStatus(val rawValue: String) {
    DENIED("DENIED"),
    GIVEN("GIVEN"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("ConsentStatus")
        /**
         * Any string other than "DENIED", "GIVEN" or "UNKNOWN__" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ConsentStatus {
            values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return UNKNOWN__
        }
    }
}
