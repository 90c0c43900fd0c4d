/*
 * Maps StartAdTrigger raw strings to constants, and safeValueOf returns UNKNOWN__ rather than
 * throwing on unrecognized input.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class StartAdTrigger(val rawValue: String) {
  ADS_MANAGER("ADS_MANAGER"),
  QUICK_ACTION("QUICK_ACTION"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType("StartAdTrigger")
    
    /**
     * Compares rawValue exactly, so "QUICK_ACTION" gives QUICK_ACTION but "quick_action" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StartAdTrigger {
      val values = values()
      return values.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
