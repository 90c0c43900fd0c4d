/*
 * Maps GraphQL CreditType strings to enum constants, with UNKNOWN__ catching strings matching
 * none.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class CreditType(val rawValue: String) {
  NO_CREDIT_TYPE("NO_CREDIT_TYPE"),
  PRIME_TOKEN("PRIME_TOKEN"),
  SUB_TOKEN("SUB_TOKEN"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CreditType")

    /**
     * Case-sensitive linear scan over values(), so "sub_token" or "GIFT" yields UNKNOWN__ instead
     * of throwing.
     */
    fun safeValueOf(rawValue: String): CreditType {
      for (value in CreditType.values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }
      return CreditType.UNKNOWN__
    }
  }
}
