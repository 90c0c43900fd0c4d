/*
 * Maps status-code strings from chat message deletion responses to enum constants, and exposes the
 * GraphQL enum type name.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class DeleteChatMessageStatusCode(val rawValue: String) {
  FORBIDDEN("FORBIDDEN"),
  SUCCESS("SUCCESS"),
  SUCCESS_STAFF("SUCCESS_STAFF"),
  TARGET_IS_BROADCASTER("TARGET_IS_BROADCASTER"),
  TARGET_IS_MODERATOR("TARGET_IS_MODERATOR"),
  /**
   * Result of safeValueOf for any string unmatched by earlier constants.
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeleteChatMessageStatusCode")

    /**
     * Exact string comparison in declaration order; "success" (lowercase) matches nothing and
     * returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeleteChatMessageStatusCode {
      for (value in DeleteChatMessageStatusCode.values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }
      return DeleteChatMessageStatusCode.UNKNOWN__
    }
  }
}
