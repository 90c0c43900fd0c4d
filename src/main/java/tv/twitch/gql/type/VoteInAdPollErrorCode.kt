/*
 * Enumerates the VoteInAdPollErrorCode raw values and parses strings into them, falling back to
 * UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class VoteInAdPollErrorCode(val rawValue: String) {
  INVALID_CHOICE_ID("INVALID_CHOICE_ID"),
  MAX_VOTE_LIMIT_ERROR("MAX_VOTE_LIMIT_ERROR"),
  MULTI_CHOICE_VOTE_FORBIDDEN("MULTI_CHOICE_VOTE_FORBIDDEN"),
  POLL_NOT_ACTIVE("POLL_NOT_ACTIVE"),
  POLL_NOT_FOUND("POLL_NOT_FOUND"),
  /**
   * UNKNOWN is a listed raw value of its own and is distinct from the UNKNOWN__ fallback.
   */
  UNKNOWN("UNKNOWN"),
  VOTE_ID_CONFLICT("VOTE_ID_CONFLICT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("VoteInAdPollErrorCode")

    /**
     * Because matching is exact, "UNKNOWN" maps to UNKNOWN, while any unlisted string maps to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VoteInAdPollErrorCode = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
