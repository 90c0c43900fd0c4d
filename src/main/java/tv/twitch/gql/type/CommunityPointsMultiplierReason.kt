package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps points multiplier reason strings onto enum constants, falling back to UNKNOWN__.
 */
enum class CommunityPointsMultiplierReason(val rawValue: String) {
  SUB_T1("SUB_T1"),
  SUB_T2("SUB_T2"),
  SUB_T3("SUB_T3"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CommunityPointsMultiplierReason")

    /**
     * Looks up the exact rawValue, so "SUB_T2" gives SUB_T2 while "SUB_T4" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CommunityPointsMultiplierReason =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
