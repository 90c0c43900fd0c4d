/*
 * Mirrors the GraphQL MakePredictionErrorCode enum, with one constant per schema value carrying
 * its raw string, plus the UNKNOWN__ fallback.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class MakePredictionErrorCode(
    val rawValue: String
) {
    CATEGORY_REGION_LOCKED("CATEGORY_REGION_LOCKED"),
    DUPLICATE_TRANSACTION("DUPLICATE_TRANSACTION"),
    EVENT_MANAGER("EVENT_MANAGER"),
    EVENT_NOT_ACTIVE("EVENT_NOT_ACTIVE"),
    FORBIDDEN("FORBIDDEN"),
    MAX_POINTS_PER_EVENT("MAX_POINTS_PER_EVENT"),
    MULTIPLE_OUTCOMES("MULTIPLE_OUTCOMES"),
    MUST_ACCEPT_TOS("MUST_ACCEPT_TOS"),
    NOT_ENOUGH_POINTS("NOT_ENOUGH_POINTS"),
    NOT_FOUND("NOT_FOUND"),
    RATE_LIMITED("RATE_LIMITED"),
    REGION_LOCKED("REGION_LOCKED"),
    SPECTATOR_MODE_DUPLICATE("SPECTATOR_MODE_DUPLICATE"),
    SPECTATOR_MODE_INELIGIBLE("SPECTATOR_MODE_INELIGIBLE"),
    TRANSACTION_IN_PROGRESS("TRANSACTION_IN_PROGRESS"),
    /**
     * UNKNOWN is a schema value of its own, so safeValueOf("UNKNOWN") returns this constant, not
     * UNKNOWN__.
     */
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "MakePredictionErrorCode"
        )

        /**
         * Returns the first constant whose rawValue equals the input, and because every raw string
         * is unique, declaration order never changes the result.
         */
        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
