/*
 * Maps ActivationState strings to constants, with UNKNOWN__ as the catch-all.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class ActivationState(
  public val rawValue: String,
) {
  ACTIVE("ACTIVE"),
  INACTIVE("INACTIVE"),
  REJECTED_PERMISSIONS("REJECTED_PERMISSIONS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ActivationState")

    /**
     * Matching is exact and case-sensitive, so "ACTIVE" gives ACTIVE but "active" gives UNKNOWN__
     * instead of throwing as valueOf would.
     */
    public fun safeValueOf(rawValue: String): ActivationState = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
