/*
 * Mirrors the GraphQL LeaderboardType enum with CHEER and SUBGIFT, and safeValueOf turns any other
 * incoming string into UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class LeaderboardType(
    val rawValue: String
) {
    CHEER("CHEER"),
    SUBGIFT("SUBGIFT"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "LeaderboardType"
        )

        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
