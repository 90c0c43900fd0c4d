/*
 * Maps SearchIndex wire strings to the searchable index constants, with UNKNOWN__ as the fallback
 * for unrecognised values.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SearchIndex(val rawValue: String) {
    CHANNEL("CHANNEL"),
    CHANNEL_WITH_TAG("CHANNEL_WITH_TAG"),
    GAME("GAME"),
    LIVE("LIVE"),
    USER("USER"),
    VOD("VOD"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: EnumType = EnumType("SearchIndex")

        /**
         * Exact, case-sensitive scan over all constants, so "VOD" returns VOD while "vod" or an
         * empty string returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SearchIndex {
            for (value in values()) {
                if (value.rawValue == rawValue) return value
            }
            return UNKNOWN__
        }
    }
}
