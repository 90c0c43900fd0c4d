/*
 * Maps ScheduleSegmentDay wire strings to weekday constants, which are listed alphabetically
 * rather than in week order, plus an UNKNOWN__ fallback.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ScheduleSegmentDay(val rawValue: String) {
    FRIDAY("FRIDAY"),
    MONDAY("MONDAY"),
    SATURDAY("SATURDAY"),
    SUNDAY("SUNDAY"),
    THURSDAY("THURSDAY"),
    TUESDAY("TUESDAY"),
    WEDNESDAY("WEDNESDAY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: EnumType = EnumType("ScheduleSegmentDay")

        /**
         * Compares exactly against each rawValue in turn, so "Monday" does not match MONDAY and
         * falls through to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ScheduleSegmentDay {
            for (value in values()) {
                if (value.rawValue == rawValue) return value
            }
            return UNKNOWN__
        }
    }
}
