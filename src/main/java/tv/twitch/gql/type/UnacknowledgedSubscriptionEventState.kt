/*
 * Mirrors the UnacknowledgedSubscriptionEventState GraphQL enum, and safeValueOf turns wire
 * strings into its constants.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UnacknowledgedSubscriptionEventState(
  val rawValue: String,
) {
  ACTIVE("ACTIVE"),
  CANCELLED("CANCELLED"),
  ON_HOLD("ON_HOLD"),
  WILL_NOT_RENEW("WILL_NOT_RENEW"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "UnacknowledgedSubscriptionEventState")

    /**
     * Compares rawValue exactly: "ON_HOLD" gives ON_HOLD, while "on_hold" or any unlisted state
     * falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UnacknowledgedSubscriptionEventState = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
