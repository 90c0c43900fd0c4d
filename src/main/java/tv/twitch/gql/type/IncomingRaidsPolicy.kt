/*
 * Maps the GraphQL enum IncomingRaidsPolicy to Kotlin constants, and safeValueOf returns UNKNOWN__
 * for any raw string that matches no other constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class IncomingRaidsPolicy(
    val rawValue: String
) {
    ALL("ALL"),
    NETWORK("NETWORK"),
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "IncomingRaidsPolicy"
        )

        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
