package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps the GraphQL username-reset error codes to constants that each keep their exact wire string.
 */
enum class ResetUsernameErrorCode(
  val rawValue: String,
) {
  LOGIN_CONTAINS_INVALID_CHARACTERS("LOGIN_CONTAINS_INVALID_CHARACTERS"),
  LOGIN_TOO_LONG("LOGIN_TOO_LONG"),
  LOGIN_TOO_SHORT("LOGIN_TOO_SHORT"),
  LOGIN_UNAVAILABLE("LOGIN_UNAVAILABLE"),
  REQUESTS_THROTTLED("REQUESTS_THROTTLED"),
  TOKEN_INVALID("TOKEN_INVALID"),
  /**
   * UNKNOWN_ERROR is a real schema value that safeValueOf matches, unlike UNKNOWN__.
   */
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ResetUsernameErrorCode")

    /**
     * The scan returns the first exact rawValue match; any other string, for example "LOGIN_BAD",
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ResetUsernameErrorCode = ResetUsernameErrorCode.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
