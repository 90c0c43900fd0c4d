package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class ResourceRestrictionExemptionType(
  public val rawValue: String,
) {
  ALL("ALL"),
  CHANNEL_MODERATOR("CHANNEL_MODERATOR"),
  CHANNEL_VIP("CHANNEL_VIP"),
  ORGANIZATION_MEMBER("ORGANIZATION_MEMBER"),
  PREVIEW("PREVIEW"),
  PRODUCT("PRODUCT"),
  SITE_ADMIN("SITE_ADMIN"),
  STAFF("STAFF"),
  /**
   * UNKNOWN is a real schema value sent by the server, distinct from the UNKNOWN__ fallback.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * Special value representing an unknown enum value.
   *
   * Any `when` expression handling UNKNOWN__ should also handle `else`.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ResourceRestrictionExemptionType")

    /**
     * Exact, case-sensitive match on rawValue; unmatched strings yield UNKNOWN__ instead of
     * throwing.
     */
    public fun safeValueOf(rawValue: String): ResourceRestrictionExemptionType =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
