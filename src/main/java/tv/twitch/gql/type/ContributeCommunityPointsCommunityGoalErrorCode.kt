/*
 * Maps the string error codes of the GraphQL enum ContributeCommunityPointsCommunityGoalErrorCode
 * to constants, each keeping its wire string in rawValue. safeValueOf reads strings back into
 * constants.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ContributeCommunityPointsCommunityGoalErrorCode(val rawValue: String) {
    DUPLICATE_TRANSACTION("DUPLICATE_TRANSACTION"),
    FORBIDDEN("FORBIDDEN"),
    MAX_PER_STREAM("MAX_PER_STREAM"),
    NOT_CURRENTLY_REDEEMABLE("NOT_CURRENTLY_REDEEMABLE"),
    NOT_ENOUGH_POINTS("NOT_ENOUGH_POINTS"),
    NOT_FOUND("NOT_FOUND"),
    TRANSACTION_IN_PROGRESS("TRANSACTION_IN_PROGRESS"),
    /**
     * UNKNOWN is matched only by the string "UNKNOWN". It is distinct from the UNKNOWN__ fallback
     * below.
     */
    UNKNOWN("UNKNOWN"),
    USER_BANNED("USER_BANNED"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("ContributeCommunityPointsCommunityGoalErrorCode")
        /**
         * Linear, case-sensitive scan. For example, "NOT_FOUND" returns NOT_FOUND, while
         * "not_found" or "" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ContributeCommunityPointsCommunityGoalErrorCode {
            values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return UNKNOWN__
        }
    }
}
