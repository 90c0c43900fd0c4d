/*
 * Maps HypeTrainRewardType strings to constants, and safeValueOf returns UNKNOWN__ when nothing
 * matches.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class HypeTrainRewardType(val rawValue: String) {
  BADGE("BADGE"),
  EMOTE("EMOTE"),
  UNKNOWN("UNKNOWN"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("HypeTrainRewardType")

    /**
     * The input "UNKNOWN" returns UNKNOWN, not UNKNOWN__, because it matches exactly.
     */
    fun safeValueOf(rawValue: String): HypeTrainRewardType {
      for (enum in values()) {
        if (enum.rawValue == rawValue) return enum
      }
      return UNKNOWN__
    }
  }
}
