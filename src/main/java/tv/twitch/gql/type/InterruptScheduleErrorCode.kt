/*
 * Mirrors the GraphQL enum InterruptScheduleErrorCode, and each constant keeps its schema string
 * in rawValue for lookup.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class InterruptScheduleErrorCode(
    val rawValue: String
) {
    END_TOO_FAR_IN_FUTURE("END_TOO_FAR_IN_FUTURE"),
    FORBIDDEN("FORBIDDEN"),
    INVALID_ARGUMENT("INVALID_ARGUMENT"),
    NOT_FOUND("NOT_FOUND"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "InterruptScheduleErrorCode"
        )

        /**
         * Scans values() in order and compares case-sensitively, so an unmatched string yields
         * UNKNOWN__ rather than throwing as valueOf would.
         */
        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
