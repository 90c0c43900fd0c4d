/*
 * Enumerates the statuses the signup mutation can return in its status field.
 */
package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SignupForPrimeStatus(
  val rawValue: String
) {
  IS_ALREADY_TWITCH_PRIME("IS_ALREADY_TWITCH_PRIME"),
  SIGN_UP_STARTED("SIGN_UP_STARTED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SignupForPrimeStatus")

    /**
     * There is no UNKNOWN entry here, so any unmatched string, "UNKNOWN" included, resolves to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SignupForPrimeStatus = values()
        .find { it.rawValue == rawValue } ?: SignupForPrimeStatus.UNKNOWN__
  }
}
