/*
 * Maps StreamerShelfType raw strings to constants, with UNKNOWN__ as the fallback for any
 * unrecognized value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class StreamerShelfType(val rawValue: String) {
  AUTOHOST("AUTOHOST"),
  DISABLED("DISABLED"),
  TEAM("TEAM"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType("StreamerShelfType")
    
    /**
     * Scans values() on every call, so "TEAM" returns TEAM while "TEAMS" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StreamerShelfType {
      val values = values()
      return values.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
