/*
 * Mirrors the GraphQL LinkType enum, where NO_LINK is a real schema value distinct from UNKNOWN__,
 * which safeValueOf returns for strings matching no other constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class LinkType(
    val rawValue: String
) {
    CATEGORIES_DIRECTORY("CATEGORIES_DIRECTORY"),
    NO_LINK("NO_LINK"),
    STREAMS_DIRECTORY("STREAMS_DIRECTORY"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "LinkType"
        )

        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
