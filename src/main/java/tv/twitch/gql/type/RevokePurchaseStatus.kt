package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class RevokePurchaseStatus(
  public val rawValue: String,
) {
  ALREADY_FULFILLED("ALREADY_FULFILLED"),
  ALREADY_REVOKED("ALREADY_REVOKED"),
  ORDER_NOT_FOUND("ORDER_NOT_FOUND"),
  REVOKED("REVOKED"),
  /**
   * UNKNOWN_ERROR is a server value; UNKNOWN__ is the local fallback for unrecognised strings.
   */
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  /**
   * Special value representing an unknown enum value.
   *
   * Any `when` expression handling UNKNOWN__ should also handle `else`.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("RevokePurchaseStatus")

    /**
     * Never throws; any string not listed maps to UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): RevokePurchaseStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
