package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PurchaseOfferErrorCode(
  /**
   * Knowing the raw value is useful when the GraphQL schema is evolved in a non backward compatible
   * way: instead of crashing on unknown enum values, they are parsed in the `UNKNOWN__` entry.
   * Later on, if you want to know what the actual value was, use [rawValue]
   */
  public val rawValue: String,
) {
  INELIGIBLE("INELIGIBLE"),
  INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR"),
  INVALID_PAYMENT_METHOD("INVALID_PAYMENT_METHOD"),
  UNAUTHENTICATED("UNAUTHENTICATED"),
  /**
   * DON'T USE THIS VALUE.
   * 
   * [PurchaseOfferErrorCode.Companion.safeValueOf] returns it for raw values not represented in
   * this generated model. Use that method instead of [valueOf].
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
      name = "PurchaseOfferErrorCode"
    )

    /**
     * This does an exact, case-sensitive linear scan on rawValue. A string not listed falls back
     * to UNKNOWN__ instead of throwing as valueOf does.
     */
    public fun safeValueOf(rawValue: String): PurchaseOfferErrorCode =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
