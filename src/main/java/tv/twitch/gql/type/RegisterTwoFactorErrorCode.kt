/*
 * Maps two-factor registration error strings from GraphQL to constants that keep their exact wire
 * string. The companion provides the EnumType and a lookup that does not throw.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class RegisterTwoFactorErrorCode(
  val rawValue: String
) {
  EMAIL_NOT_VERIFIED("EMAIL_NOT_VERIFIED"),
  INVALID_PHONE_NUMBER("INVALID_PHONE_NUMBER"),
  MISSING_PHONE_NUMBER("MISSING_PHONE_NUMBER"),
  REAUTH_NEEDED("REAUTH_NEEDED"),
  REQUEST_THROTTLED("REQUEST_THROTTLED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RegisterTwoFactorErrorCode")

    fun safeValueOf(rawValue: String): RegisterTwoFactorErrorCode {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      // Strings that match nothing, such as "reauth_needed", fall back to UNKNOWN__.
      return UNKNOWN__
    }
  }
}
