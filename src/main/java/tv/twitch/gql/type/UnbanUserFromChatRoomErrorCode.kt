/*
 * Mirrors the UnbanUserFromChatRoomErrorCode GraphQL enum and turns incoming error strings into
 * constants by rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UnbanUserFromChatRoomErrorCode(
  val rawValue: String,
) {
  CONFLICT_OPERATION("CONFLICT_OPERATION"),
  FORBIDDEN("FORBIDDEN"),
  RATE_EXCEEDED("RATE_EXCEEDED"),
  TARGET_NOT_BANNED("TARGET_NOT_BANNED"),
  TARGET_NOT_FOUND("TARGET_NOT_FOUND"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "UnbanUserFromChatRoomErrorCode")

    /**
     * Returns the first constant whose rawValue equals the input exactly, for example "FORBIDDEN"
     * gives FORBIDDEN. Any other string, including a differently cased one, yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UnbanUserFromChatRoomErrorCode = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
