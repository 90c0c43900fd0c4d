/*
 * Maps ClaimCommunityPointsErrorCode wire strings to its two codes, plus a fallback constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ClaimCommunityPointsErrorCode(
  val rawValue: String
) {
  FORBIDDEN("FORBIDDEN"),
  NOT_FOUND("NOT_FOUND"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ClaimCommunityPointsErrorCode")

    /**
     * Unmatched strings, such as "forbidden" in lower case, resolve to UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): ClaimCommunityPointsErrorCode =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
