/*
 * Maps the kinds of vertical shelf from their schema strings to constants, falling back to
 * UNKNOWN__ for unlisted kinds.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class VerticalShelfType(
    val rawValue: String
) {
    CATEGORY_SELECTOR("CATEGORY_SELECTOR"),

    COLLECTION("COLLECTION"),

    LIVE_MATCHES("LIVE_MATCHES"),

    LIVE_PROS("LIVE_PROS"),

    REPLAYS("REPLAYS"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("VerticalShelfType")

        /**
         * Compares each constant's rawValue exactly and in order, so "LIVE_PROS" gives LIVE_PROS
         * while an unlisted or differently cased string gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): VerticalShelfType {
            for (value in values()) {
                if (value.rawValue == rawValue) return value
            }
            return UNKNOWN__
        }
    }
}
