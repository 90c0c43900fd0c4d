/*
 * Maps HypeTrainConductorType strings to constants, and safeValueOf returns UNKNOWN__ when no
 * rawValue matches.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class HypeTrainConductorType(val rawValue: String) {
  CURRENT("CURRENT"),
  FORMER("FORMER"),
  UNKNOWN("UNKNOWN"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("HypeTrainConductorType")

    /**
     * The string UNKNOWN matches the UNKNOWN constant itself, and only strings matching no
     * rawValue fall through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): HypeTrainConductorType {
      for (enum in values()) {
        if (enum.rawValue == rawValue) return enum
      }
      return UNKNOWN__
    }
  }
}
