/*
 * Mirrors the GraphQL enum of leaderboard time periods (ALLTIME, DAY, MONTH, WEEK), and
 * safeValueOf maps any unmatched string to UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class LeaderboardTimePeriodType(
    val rawValue: String
) {
    ALLTIME("ALLTIME"),
    DAY("DAY"),
    MONTH("MONTH"),
    WEEK("WEEK"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Apollo identifies the enum by this name, so it must equal the schema name.
         */
        val type: EnumType = EnumType(
            name = "LeaderboardTimePeriodType"
        )

        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
