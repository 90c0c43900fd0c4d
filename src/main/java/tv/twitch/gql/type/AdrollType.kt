/*
 * Enumerates the midroll, postroll and preroll ad positions, plus a fallback constant for
 * unrecognized raw values.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class AdrollType(val rawValue: String) {
  MIDROLL("MIDROLL"),
  POSTROLL("POSTROLL"),
  PREROLL("PREROLL"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AdrollType")

    /**
     * Scans values() comparing rawValue exactly, and any string other than the listed names falls
     * back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AdrollType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
