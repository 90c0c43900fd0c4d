/*
 * Maps the error-code strings for declining a subscription renewal onto Kotlin constants, falling
 * back to UNKNOWN__ for others.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class DoNotRenewSubscriptionErrorCode(val rawValue: String) {
  UNAUTHENTICATED(rawValue = "UNAUTHENTICATED"),
  UNKNOWN(rawValue = "UNKNOWN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "DoNotRenewSubscriptionErrorCode",
    )

    /**
     * UNKNOWN and UNKNOWN__ are separate constants: only the exact string "UNKNOWN" yields
     * UNKNOWN, while every unmatched string yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DoNotRenewSubscriptionErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
