package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class WatchPartyItemType(
  val rawValue: String
) {
  EPISODE("EPISODE"),
  MOVIE("MOVIE"),
  SEASON("SEASON"),
  SERIES("SERIES"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that wasn't present when this version was generated
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("WatchPartyItemType")

    /**
     * Unmatched strings fall back to UNKNOWN__; values() builds a new array each call.
     */
    fun safeValueOf(rawValue: String): WatchPartyItemType = WatchPartyItemType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
