/*
 * Lists the error codes a poll vote can report, each paired with its raw GraphQL string, and maps
 * raw strings back to values without throwing.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class VoteInPollErrorCode(
  val rawValue: String
) {
  INSUFFICIENT_BITS_BALANCE("INSUFFICIENT_BITS_BALANCE"),
  INSUFFICIENT_COMMUNITY_POINTS_BALANCE("INSUFFICIENT_COMMUNITY_POINTS_BALANCE"),
  INVALID_BITS_AMOUNT("INVALID_BITS_AMOUNT"),
  INVALID_CHANNEL_ID("INVALID_CHANNEL_ID"),
  INVALID_CHOICE_ID("INVALID_CHOICE_ID"),
  INVALID_CHOICE_INDEX("INVALID_CHOICE_INDEX"),
  INVALID_COMMUNITY_POINTS_AMOUNT("INVALID_COMMUNITY_POINTS_AMOUNT"),
  MULTI_CHOICE_VOTE_FORBIDDEN("MULTI_CHOICE_VOTE_FORBIDDEN"),
  POLL_NOT_ACTIVE("POLL_NOT_ACTIVE"),
  POLL_NOT_FOUND("POLL_NOT_FOUND"),
  RATE_LIMITED("RATE_LIMITED"),
  SELF_BITS_VOTE_NOT_ALLOWED("SELF_BITS_VOTE_NOT_ALLOWED"),
  TOKENS_REQUIRED("TOKENS_REQUIRED"),
  UNKNOWN("UNKNOWN"),
  USER_FORBIDDEN("USER_FORBIDDEN"),
  VOTE_ID_CONFLICT("VOTE_ID_CONFLICT"),
  /**
   * An enum value that wasn't present when this version was generated
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VoteInPollErrorCode")

    /**
     * Scans the values in order for an exact rawValue match and falls back to UNKNOWN__ instead of
     * throwing. For example, "RATE_LIMITED" gives RATE_LIMITED, but "rate_limited" gives UNKNOWN__
     * because matching is case-sensitive. UNKNOWN is a real code, separate from UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VoteInPollErrorCode = VoteInPollErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
