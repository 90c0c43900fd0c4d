/*
 * Maps HypeTrainEndReason strings to constants via safeValueOf, falling back to UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class HypeTrainEndReason(val rawValue: String) {
  COMPLETED("COMPLETED"),
  EXPIRED("EXPIRED"),
  IN_PROGRESS("IN_PROGRESS"),
  UNKNOWN("UNKNOWN"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("HypeTrainEndReason")

    /**
     * The match is exact and case-sensitive, so "completed" returns UNKNOWN__ rather than
     * COMPLETED.
     */
    fun safeValueOf(rawValue: String): HypeTrainEndReason {
      for (enum in values()) {
        if (enum.rawValue == rawValue) return enum
      }
      return UNKNOWN__
    }
  }
}
