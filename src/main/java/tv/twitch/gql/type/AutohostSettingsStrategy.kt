/*
 * Lists the autohost ordering strategies as constants holding their wire strings.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class AutohostSettingsStrategy(val rawValue: String) {
  ORDERED("ORDERED"),
  RANDOM("RANDOM"),
  /**
   * This is a default, unknown value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AutohostSettingsStrategy")

    /**
     * Searches the constants for an exact rawValue match, so "RANDOM" gives RANDOM and any other
     * string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AutohostSettingsStrategy =
        AutohostSettingsStrategy.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
