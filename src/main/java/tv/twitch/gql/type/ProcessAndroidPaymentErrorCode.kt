/*
 * Maps error code strings for Android payment processing to enum constants, and unlisted codes
 * become UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ProcessAndroidPaymentErrorCode(
  val rawValue: String,
) {
  ALREADY_HANDLED("ALREADY_HANDLED"),
  INELIGIBLE("INELIGIBLE"),
  INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR"),
  INVALID_ARGUMENT("INVALID_ARGUMENT"),
  UNAUTHENTICATED("UNAUTHENTICATED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ProcessAndroidPaymentErrorCode")
    /**
     * Uses a linear, case-sensitive lookup, so a code such as "RATE_LIMITED" resolves to UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
