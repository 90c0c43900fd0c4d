/*
 * Maps PredictionOutcomeColor strings to enum constants, and UNKNOWN__ stands in for any color not
 * listed.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PredictionOutcomeColor(
  val rawValue: String,
) {
  BLUE("BLUE"),
  GREEN("GREEN"),
  GREY("GREY"),
  ORANGE("ORANGE"),
  PINK("PINK"),
  PURPLE("PURPLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PredictionOutcomeColor")
    /**
     * Uses an exact string match, so "RED" or "blue" both return UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
