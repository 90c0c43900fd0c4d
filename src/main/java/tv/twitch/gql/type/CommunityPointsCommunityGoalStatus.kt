package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps community goal status strings onto enum constants, with UNKNOWN__ as the fallback.
 */
enum class CommunityPointsCommunityGoalStatus(val rawValue: String) {
  ARCHIVED("ARCHIVED"),
  ENDED("ENDED"),
  FULFILLED("FULFILLED"),
  STARTED("STARTED"),
  UNKNOWN("UNKNOWN"),
  UNSTARTED("UNSTARTED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CommunityPointsCommunityGoalStatus")

    /**
     * UNKNOWN is an ordinary matchable constant, while strings that match no rawValue, such as
     * "Ended", fall to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CommunityPointsCommunityGoalStatus =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
