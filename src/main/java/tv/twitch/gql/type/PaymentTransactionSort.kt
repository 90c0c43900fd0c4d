/*
 * Maps GraphQL sort keys to enum constants, each rawValue matching its constant name exactly.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PaymentTransactionSort(
  val rawValue: String
) {
  PRICE_ASC("PRICE_ASC"),
  PRICE_DESC("PRICE_DESC"),
  PURCHASE_DATE_ASC("PURCHASE_DATE_ASC"),
  PURCHASE_DATE_DESC("PURCHASE_DATE_DESC"),
  /**
   * Fallback for a value unknown to the schema
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type = EnumType("PaymentTransactionSort")

    /**
     * Does a linear, case-sensitive match on rawValue, so "PRICE_ASC" gives PRICE_ASC but
     * "price_asc" or a new server value gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
