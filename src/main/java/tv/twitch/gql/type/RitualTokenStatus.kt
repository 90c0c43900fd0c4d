package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class RitualTokenStatus(
  public val rawValue: String,
) {
  AVAILABLE("AVAILABLE"),
  DISMISSED("DISMISSED"),
  ELIGIBLE("ELIGIBLE"),
  REDEEMED("REDEEMED"),
  /**
   * Special value representing an unknown enum value.
   *
   * Any `when` expression handling UNKNOWN__ should also handle `else`.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("RitualTokenStatus")

    /**
     * Linear scan over five entries; an unmatched string returns UNKNOWN__ instead of throwing.
     */
    public fun safeValueOf(rawValue: String): RitualTokenStatus = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
