/*
 * Maps HypeTrainParticipationAction strings to constants, and safeValueOf returns UNKNOWN__ for
 * any string matching no declared rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class HypeTrainParticipationAction(val rawValue: String) {
  BITS_ON_EXTENSION("BITS_ON_EXTENSION"),
  CHEER("CHEER"),
  POLLS("POLLS"),
  POWER_CHEER("POWER_CHEER"),
  TIER_1_GIFTED_SUB("TIER_1_GIFTED_SUB"),
  TIER_1_SUB("TIER_1_SUB"),
  TIER_2_GIFTED_SUB("TIER_2_GIFTED_SUB"),
  TIER_2_SUB("TIER_2_SUB"),
  TIER_3_GIFTED_SUB("TIER_3_GIFTED_SUB"),
  TIER_3_SUB("TIER_3_SUB"),
  UNKNOWN("UNKNOWN"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("HypeTrainParticipationAction")

    /**
     * Each call copies values() and scans all twelve constants in order, so a string such as
     * TIER_4_SUB matches none and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): HypeTrainParticipationAction {
      for (enum in values()) {
        if (enum.rawValue == rawValue) return enum
      }
      return UNKNOWN__
    }
  }
}
