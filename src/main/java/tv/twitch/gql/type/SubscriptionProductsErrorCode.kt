/*
 * Enumerates product error codes, each with its schema string in rawValue, plus an EnumType
 * descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SubscriptionProductsErrorCode(
  val rawValue: String,
) {
  ERROR("ERROR"),
  MISSING("MISSING"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SubscriptionProductsErrorCode")

    /**
     * Matches rawValue exactly, so "UNKNOWN" yields UNKNOWN, and only an unmatched string such as
     * "TIMEOUT" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SubscriptionProductsErrorCode = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
