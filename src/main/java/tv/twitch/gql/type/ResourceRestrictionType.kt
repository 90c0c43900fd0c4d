package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class ResourceRestrictionType(
  public val rawValue: String,
) {
  ALL_ACCESS_PASS("ALL_ACCESS_PASS"),
  ORGANIZATION_ACCESS_ONLY("ORGANIZATION_ACCESS_ONLY"),
  SUB_ONLY_LIVE("SUB_ONLY_LIVE"),
  /**
   * Server-defined value; not the fallback, which is UNKNOWN__ below.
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
    public val type: EnumType = EnumType("ResourceRestrictionType")

    /**
     * Unrecognised raw strings fall back to UNKNOWN__ rather than failing.
     */
    public fun safeValueOf(rawValue: String): ResourceRestrictionType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
