package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PurchaseOrderFailureReason(
  /**
   * Knowing the raw value is useful when the GraphQL schema is evolved in a non backward compatible
   * way: instead of crashing on unknown enum values, they are parsed in the `UNKNOWN__` entry.
   * Later on, if you want to know what the actual value was, use [rawValue]
   */
  public val rawValue: String,
) {
  BANK_DECLINED("BANK_DECLINED"),
  ENTITLEMENT_FAILED("ENTITLEMENT_FAILED"),
  INELIGIBLE("INELIGIBLE"),
  INVALID_PAYMENT_METHOD("INVALID_PAYMENT_METHOD"),
  SYSTEM_ERROR("SYSTEM_ERROR"),
  /**
   * UNKNOWN is a real schema value the server can send. It is distinct from UNKNOWN__, which
   * safeValueOf produces for unrecognized strings.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * DON'T USE THIS VALUE.
   * 
   * [PurchaseOrderFailureReason.Companion.safeValueOf] returns it for raw values not represented
   * in this generated model. Use that method instead of [valueOf].
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
      name = "PurchaseOrderFailureReason"
    )

    /**
     * This matches rawValue exactly and falls back to UNKNOWN__, never to UNKNOWN.
     */
    public fun safeValueOf(rawValue: String): PurchaseOrderFailureReason =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
