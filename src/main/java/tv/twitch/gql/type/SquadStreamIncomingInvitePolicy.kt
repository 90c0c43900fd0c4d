/*
 * Maps the SquadStreamIncomingInvitePolicy GraphQL enum's raw strings to Kotlin constants, with
 * UNKNOWN__ as the fallback.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SquadStreamIncomingInvitePolicy(val rawValue: String) {
  ALL("ALL"),
  NETWORK("NETWORK"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType("SquadStreamIncomingInvitePolicy")
    
    /**
     * Matching is exact and case-sensitive, so "NETWORK" yields NETWORK but "network" yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SquadStreamIncomingInvitePolicy {
      val values = values()
      return values.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
