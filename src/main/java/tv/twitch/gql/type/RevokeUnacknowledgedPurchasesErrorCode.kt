package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class RevokeUnacknowledgedPurchasesErrorCode(
  public val rawValue: String,
) {
  INVALID_ARGUMENT("INVALID_ARGUMENT"),
  UNAUTHENTICATED("UNAUTHENTICATED"),
  /**
   * Distinct from UNKNOWN__: this one arrives from the server.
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
    public val type: EnumType = EnumType("RevokeUnacknowledgedPurchasesErrorCode")

    /**
     * Falls back to UNKNOWN__ for any raw string not listed above.
     */
    public fun safeValueOf(rawValue: String): RevokeUnacknowledgedPurchasesErrorCode = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
