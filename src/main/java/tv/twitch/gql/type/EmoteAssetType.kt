/*
 * Lists the GraphQL EmoteAssetType values as Kotlin constants keyed by rawValue, described by an
 * Apollo EnumType.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class EmoteAssetType(val rawValue: String) {
    ANIMATED("ANIMATED"),
    STATIC("STATIC"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "EmoteAssetType"
        )

        /**
         * Unmatched or differently cased input, such as "static", falls back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): EmoteAssetType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
