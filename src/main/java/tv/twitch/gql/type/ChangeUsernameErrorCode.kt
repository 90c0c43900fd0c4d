package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Reasons why a change username request fails.
 */
enum class ChangeUsernameErrorCode(val rawValue: String) {
  /**
   * Thrown when a user attempts several username transactions over a set amount of time, such as switching their username back and forth quickly.
   */
  LOGIN_CHANGE_COOLDOWN("LOGIN_CHANGE_COOLDOWN"),
  /**
   * If the username attempts to set an email as the username that is verified, the change is denied.
   */
  LOGIN_CHANGE_EMAIL_VERIFIED("LOGIN_CHANGE_EMAIL_VERIFIED"),
  /**
   * The target username contains disallowed characters.
   */
  LOGIN_CONTAINS_INVALID_CHARACTERS("LOGIN_CONTAINS_INVALID_CHARACTERS"),
  /**
   * The target username exceeds the maximum number of characters allowed.
   */
  LOGIN_TOO_LONG("LOGIN_TOO_LONG"),
  /**
   * The target username is less than the minimum number of characters allowed.
   */
  LOGIN_TOO_SHORT("LOGIN_TOO_SHORT"),
  /**
   * The target username is currently in use by another user.
   */
  LOGIN_UNAVAILABLE("LOGIN_UNAVAILABLE"),
  /**
   * A user must be freshly authenticated to attempt a username change.
   */
  REAUTH_NEEDED("REAUTH_NEEDED"),
  /**
   * User has exceeded the number of requests allowed.
   */
  REQUESTS_THROTTLED("REQUESTS_THROTTLED"),
  /**
   * An unknown error occurred, usually indicating some service did not respond as expected.
   */
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  /**
   * UNKNOWN__ differs from UNKNOWN_ERROR. The first means the string matched no entry here; the
   * second is a code the server actually sent.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    @Suppress("DEPRECATION")
    val type = EnumType(
       name = "ChangeUsernameErrorCode"
    )

    /**
     * Lookup is an exact, case-sensitive rawValue match over every entry. Anything else, a
     * lowercase variant included, becomes UNKNOWN__ without throwing.
     */
    fun safeValueOf(rawValue: String): ChangeUsernameErrorCode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
