/*
 * Enumerates the sign-up states carried by the non-null primeSignupStatus field of the
 * current-user fragment.
 */
package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PrimeSignupStatus(
  val rawValue: String
) {
  FAILED("FAILED"),
  MOBILE_VERIFICATION_REQUIRED("MOBILE_VERIFICATION_REQUIRED"),
  PENDING("PENDING"),
  SUCCEEDED("SUCCEEDED"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("PrimeSignupStatus")

    /**
     * Looks up by exact rawValue; any unlisted string falls back to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): PrimeSignupStatus = values().find { it.rawValue == rawValue } ?: PrimeSignupStatus.UNKNOWN__
  }
}
