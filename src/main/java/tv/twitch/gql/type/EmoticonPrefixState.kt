/*
 * Lists the GraphQL EmoticonPrefixState values as Kotlin constants keyed by rawValue, with an
 * Apollo EnumType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class EmoticonPrefixState(val rawValue: String) {
    ACTIVE("ACTIVE"),
    PENDING("PENDING"),
    REJECTED("REJECTED"),
    UNKNOWN("UNKNOWN"),
    UNSET("UNSET"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "EmoticonPrefixState"
        )

        /**
         * Exact match only; "UNSET" maps to UNSET, while "active" or any unlisted string maps to
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): EmoticonPrefixState = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
