/*
 * Enumerates the LIVE and VOD content kinds, plus a catch-all constant for raw strings it does not
 * recognize.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class AdRequestContentType(val rawValue: String) {
  LIVE("LIVE"),
  VOD("VOD"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AdRequestContentType")

    /**
     * Matches rawValue exactly and case-sensitively, so "live" yields UNKNOWN__ rather than
     * throwing.
     */
    fun safeValueOf(rawValue: String): AdRequestContentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
