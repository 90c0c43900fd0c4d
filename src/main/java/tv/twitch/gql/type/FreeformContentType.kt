/*
 * Mirrors the GraphQL enum FreeformContentType, whose only concrete value is CHANNEL.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class FreeformContentType(val rawValue: String) {
    CHANNEL("CHANNEL"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                name = "FreeformContentType"
            )

        /**
         * Only "CHANNEL" maps to CHANNEL; any other string, such as "channel", falls back to
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): FreeformContentType = values().find { it.rawValue == rawValue } ?:
                UNKNOWN__
    }
}
