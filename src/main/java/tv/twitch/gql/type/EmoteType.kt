/*
 * Lists the GraphQL EmoteType values as Kotlin constants whose rawValue matches the schema
 * spelling, plus an Apollo EnumType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class EmoteType(val rawValue: String) {
    ARCHIVE("ARCHIVE"),
    BITS_BADGE_TIERS("BITS_BADGE_TIERS"),
    CHANNEL_POINTS("CHANNEL_POINTS"),
    FOLLOWER("FOLLOWER"),
    GLOBALS("GLOBALS"),
    HYPE_TRAIN("HYPE_TRAIN"),
    LIMITED_TIME("LIMITED_TIME"),
    MEGA_COMMERCE("MEGA_COMMERCE"),
    PRIME("PRIME"),
    SMILIES("SMILIES"),
    SUBSCRIPTIONS("SUBSCRIPTIONS"),
    TURBO("TURBO"),
    TWO_FACTOR("TWO_FACTOR"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "EmoteType"
        )

        /**
         * Linear scan of all fifteen constants comparing rawValue exactly; "GLOBALS" yields
         * GLOBALS, "Globals" yields UNKNOWN__, and "UNKNOWN" yields UNKNOWN.
         */
        fun safeValueOf(rawValue: String): EmoteType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
