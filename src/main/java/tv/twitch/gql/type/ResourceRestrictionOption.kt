package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class ResourceRestrictionOption(
  public val rawValue: String,
) {
  ALLOW_ALL_TIERS("ALLOW_ALL_TIERS"),
  ALLOW_CHANNEL_MODERATOR("ALLOW_CHANNEL_MODERATOR"),
  ALLOW_CHANNEL_VIP("ALLOW_CHANNEL_VIP"),
  ALLOW_TIER_2_AND_3_ONLY("ALLOW_TIER_2_AND_3_ONLY"),
  ALLOW_TIER_3_ONLY("ALLOW_TIER_3_ONLY"),
  /**
   * Special value representing an unknown enum value.
   *
   * Any `when` expression handling UNKNOWN__ should also handle `else`.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ResourceRestrictionOption")

    /**
     * Case-sensitive exact match against rawValue; any value the server adds later maps to
     * UNKNOWN__, so this never throws.
     */
    public fun safeValueOf(rawValue: String): ResourceRestrictionOption = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
