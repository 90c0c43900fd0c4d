/*
 * Mirrors the GraphQL enum FollowUserErrorCode, with each constant keeping its exact schema string
 * in rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class FollowUserErrorCode(val rawValue: String) {
    FORBIDDEN("FORBIDDEN"),
    TOO_MANY_FOLLOWS("TOO_MANY_FOLLOWS"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                name = "FollowUserErrorCode"
            )

        /**
         * Matches rawValue exactly and case-sensitively, so "forbidden" yields UNKNOWN__ instead
         * of throwing as valueOf would.
         */
        fun safeValueOf(rawValue: String): FollowUserErrorCode = values().find { it.rawValue == rawValue } ?:
                UNKNOWN__
    }
}
