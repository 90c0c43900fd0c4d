/*
 * Maps GraphQL transaction type filter strings to enum constants, with UNKNOWN__ for unrecognised
 * values.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PaymentTransactionTypeFilter(
  val rawValue: String
) {
  ALL("ALL"),
  SUBSCRIPTIONS("SUBSCRIPTIONS"),
  SUB_TOKEN("SUB_TOKEN"),
  /**
   * Fallback for a value unknown to the schema
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type = EnumType("PaymentTransactionTypeFilter")

    /**
     * A rawValue of "SUB_TOKEN" gives SUB_TOKEN, while any string that matches no constant gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
