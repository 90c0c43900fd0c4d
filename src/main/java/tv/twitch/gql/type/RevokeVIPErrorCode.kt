package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class RevokeVIPErrorCode(
  public val rawValue: String,
) {
  CHANNEL_NOT_FOUND("CHANNEL_NOT_FOUND"),
  FORBIDDEN("FORBIDDEN"),
  REVOKEE_NOT_FOUND("REVOKEE_NOT_FOUND"),
  REVOKEE_NOT_VIP("REVOKEE_NOT_VIP"),
  /**
   * Special value representing an unknown enum value.
   *
   * Any `when` expression handling UNKNOWN__ should also handle `else`.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("RevokeVIPErrorCode")

    /**
     * Exact rawValue match; codes added on the server later come back as UNKNOWN__, so callers
     * need an else branch.
     */
    public fun safeValueOf(rawValue: String): RevokeVIPErrorCode = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
