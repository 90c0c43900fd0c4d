/*
 * Maps PredictionResult strings to LOSE, REFUND or WIN, and any other string falls back to
 * UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PredictionResult(
  val rawValue: String,
) {
  LOSE("LOSE"),
  REFUND("REFUND"),
  WIN("WIN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PredictionResult")
    /**
     * Uses an exact match, so "win" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
