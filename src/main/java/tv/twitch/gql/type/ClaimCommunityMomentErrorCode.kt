/*
 * Maps ClaimCommunityMomentErrorCode wire strings to constants, and the companion exposes the
 * EnumType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ClaimCommunityMomentErrorCode(
  val rawValue: String
) {
  ALREADY_CLAIMED("ALREADY_CLAIMED"),
  CLAIM_PERIOD_EXPIRED("CLAIM_PERIOD_EXPIRED"),
  INVALID_MOMENT_ID("INVALID_MOMENT_ID"),
  INVALID_REQUEST("INVALID_REQUEST"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ClaimCommunityMomentErrorCode")

    /**
     * Exact match over values(), so "UNKNOWN" returns UNKNOWN, while any unlisted string returns
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ClaimCommunityMomentErrorCode =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
