/*
 * Enumerates watch party error codes with their raw strings and converts raw strings back to enum
 * values.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class WatchPartyErrorCode(
  val rawValue: String
) {
  BAD_REQUEST("BAD_REQUEST"),
  FORBIDDEN("FORBIDDEN"),
  GEO_RESTRICTED("GEO_RESTRICTED"),
  REQUEST_THROTTLED("REQUEST_THROTTLED"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that wasn't present when this version was generated
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("WatchPartyErrorCode")

    /**
     * Returns UNKNOWN__ for any string that matches no rawValue exactly, including case variants
     * such as "forbidden".
     */
    fun safeValueOf(rawValue: String): WatchPartyErrorCode = WatchPartyErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
