/*
 * Enumerates the error codes a VIP grant can report, each keyed by its raw string, plus UNKNOWN__
 * for any code this list does not name.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class GrantVIPErrorCode(
  public val rawValue: String
) {
  CHANNEL_NOT_FOUND("CHANNEL_NOT_FOUND"),
  FORBIDDEN("FORBIDDEN"),
  GRANTEE_ALREADY_VIP("GRANTEE_ALREADY_VIP"),
  GRANTEE_CHAT_BANNED("GRANTEE_CHAT_BANNED"),
  GRANTEE_NOT_FOUND("GRANTEE_NOT_FOUND"),
  MAX_VIPS_REACHED("MAX_VIPS_REACHED"),
  VIP_ACHIEVEMENT_INCOMPLETE("VIP_ACHIEVEMENT_INCOMPLETE"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("GrantVIPErrorCode")

    public fun safeValueOf(rawValue: String): GrantVIPErrorCode {
      var result: GrantVIPErrorCode? = null
      values().forEach {
        if (it.rawValue == rawValue) {
          result = it
        }
      }
      // Returns UNKNOWN__ instead of throwing when no raw value matches, so an unlisted string
      // such as "RATE_LIMITED" decodes as UNKNOWN__.
      return result ?: UNKNOWN__
    }
  }
}
