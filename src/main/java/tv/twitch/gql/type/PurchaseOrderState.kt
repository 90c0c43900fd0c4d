package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Entries are listed alphabetically, so their ordinal order says nothing about the sequence of
 * states.
 */
enum class PurchaseOrderState(
  /**
   * Knowing the raw value is useful when the GraphQL schema is evolved in a non backward compatible
   * way: instead of crashing on unknown enum values, they are parsed in the `UNKNOWN__` entry.
   * Later on, if you want to know what the actual value was, use [rawValue]
   */
  public val rawValue: String,
) {
  BENEFITS_CANCELLED("BENEFITS_CANCELLED"),
  CANCEL_BENEFITS_INITIATED("CANCEL_BENEFITS_INITIATED"),
  FAILED("FAILED"),
  FULFILLMENT_INITIATED("FULFILLMENT_INITIATED"),
  INITIATED("INITIATED"),
  PAYMENT_PENDING("PAYMENT_PENDING"),
  REFUND_APPLIED("REFUND_APPLIED"),
  REFUND_FAILED("REFUND_FAILED"),
  REFUND_INITIATED("REFUND_INITIATED"),
  SUCCESS("SUCCESS"),
  THREE_D_SECURE_CHALLENGE_REQUIRED("THREE_D_SECURE_CHALLENGE_REQUIRED"),
  /**
   * This is a schema value received from the server, not the same as UNKNOWN__, the client
   * fallback for unrecognized strings.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * DON'T USE THIS VALUE.
   * 
   * [PurchaseOrderState.Companion.safeValueOf] returns it for raw values not represented in this
   * generated model. Use that method instead of [valueOf].
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
      name = "PurchaseOrderState"
    )

    /**
     * Unmatched raw values map to UNKNOWN__, never to UNKNOWN.
     */
    public fun safeValueOf(rawValue: String): PurchaseOrderState =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
