/*
 * Lists the error codes the signup mutation can report, with the server string kept as rawValue.
 */
package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SignupForPrimeErrorCode(
  val rawValue: String
) {
  INVALID_MARKETPLACE("INVALID_MARKETPLACE"),
  NOT_SIGNED_IN("NOT_SIGNED_IN"),
  NOT_SIGNED_UP_FOR_AMAZON_PRIME("NOT_SIGNED_UP_FOR_AMAZON_PRIME"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SignupForPrimeErrorCode")

    /**
     * Exact rawValue match, e.g. "NOT_SIGNED_IN" gives NOT_SIGNED_IN; unmatched strings give
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SignupForPrimeErrorCode = values().find { it.rawValue ==
        rawValue } ?: SignupForPrimeErrorCode.UNKNOWN__
  }
}
