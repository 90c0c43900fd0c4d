/*
 * Maps the currency-unit enum to Kotlin constants, each keeping its exact wire string in rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class AndroidCurrencyUnits(val rawValue: String) {
  MICRO_UNITS("MICRO_UNITS"),
  NORMAL_UNITS("NORMAL_UNITS"),
  /**
   * This is a default, unknown value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AndroidCurrencyUnits")

    /**
     * Unmatched strings, such as "micro_units", give UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): AndroidCurrencyUnits =
        AndroidCurrencyUnits.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
