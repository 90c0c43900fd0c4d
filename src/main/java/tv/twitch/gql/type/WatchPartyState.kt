package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class WatchPartyState(
  val rawValue: String
) {
  HYPE_IN("HYPE_IN"),
  IN_PROGRESS("IN_PROGRESS"),
  OFFLINE("OFFLINE"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that wasn't present when this version was generated
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("WatchPartyState")

    /**
     * "HYPE_IN" maps to HYPE_IN; any state string not listed maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): WatchPartyState = WatchPartyState.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
