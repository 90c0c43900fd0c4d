/*
 * Maps ScheduleInterruptionReason wire strings to Kotlin constants, with UNKNOWN__ standing in for
 * any reason this enum lacks.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ScheduleInterruptionReason(val rawValue: String) {
    OTHER("OTHER"),
    VACATION("VACATION"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: EnumType = EnumType("ScheduleInterruptionReason")

        /**
         * Linear scan with an exact string match, so "VACATION" returns VACATION and any other
         * text returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ScheduleInterruptionReason {
            for (value in values()) {
                if (value.rawValue == rawValue) return value
            }
            return UNKNOWN__
        }
    }
}
