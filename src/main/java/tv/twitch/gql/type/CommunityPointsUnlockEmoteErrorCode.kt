/*
 * Maps the string error codes of the GraphQL enum CommunityPointsUnlockEmoteErrorCode to Kotlin
 * constants, each keeping its exact string in rawValue, while type names the enum as an EnumType.
 * safeValueOf turns a string from a response into a constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class CommunityPointsUnlockEmoteErrorCode(val rawValue: String) {
    EMOTE_ALREADY_ENTITLED("EMOTE_ALREADY_ENTITLED"),
    INSUFFICIENT_POINTS("INSUFFICIENT_POINTS"),
    INVALID_EMOTE("INVALID_EMOTE"),
    NO_EMOTES_AVAILABLE("NO_EMOTES_AVAILABLE"),
    REWARD_COST_MISMATCH("REWARD_COST_MISMATCH"),
    REWARD_DISABLED("REWARD_DISABLED"),
    REWARD_FORBIDDEN("REWARD_FORBIDDEN"),
    TRANSACTION_ALREADY_COMMITTED("TRANSACTION_ALREADY_COMMITTED"),
    TRANSACTION_IN_PROGRESS("TRANSACTION_IN_PROGRESS"),
    UNKNOWN("UNKNOWN"),
    /**
     * UNKNOWN__ is separate from UNKNOWN: the string "UNKNOWN" matches UNKNOWN. UNKNOWN__ is what
     * safeValueOf returns when no rawValue matches.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("CommunityPointsUnlockEmoteErrorCode")
        /**
         * Scans values() in declaration order and compares strings case-sensitively, so
         * "insufficient_points" falls through to UNKNOWN__ rather than INSUFFICIENT_POINTS.
         */
        fun safeValueOf(rawValue: String): CommunityPointsUnlockEmoteErrorCode {
            values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return UNKNOWN__
        }
    }
}
