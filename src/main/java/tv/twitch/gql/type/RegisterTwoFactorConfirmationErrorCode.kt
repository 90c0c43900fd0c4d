/*
 * Maps two-factor confirmation error strings from GraphQL to constants that keep their exact wire
 * string. UNKNOWN_ERROR is a value listed here, which is distinct from the UNKNOWN__ fallback.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class RegisterTwoFactorConfirmationErrorCode(
  val rawValue: String
) {
  EMAIL_NOT_VERIFIED("EMAIL_NOT_VERIFIED"),
  INVALID_OTP("INVALID_OTP"),
  LIMIT_REACHED("LIMIT_REACHED"),
  MISSING_OTP("MISSING_OTP"),
  REAUTH_NEEDED("REAUTH_NEEDED"),
  REGISTRATION_NOT_STARTED("REGISTRATION_NOT_STARTED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RegisterTwoFactorConfirmationErrorCode")

    fun safeValueOf(rawValue: String): RegisterTwoFactorConfirmationErrorCode {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      // Any string matching no rawValue exactly returns UNKNOWN__ rather than throwing.
      return UNKNOWN__
    }
  }
}
