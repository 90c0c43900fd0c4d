/*
 * Maps SendWhisperErrorCode strings from GraphQL to enum constants, with UNKNOWN__ as the
 * fallback.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SendWhisperErrorCode(val rawValue: String) {
  BODY_EMPTY("BODY_EMPTY"),
  NOT_DELIVERED("NOT_DELIVERED"),
  SENDER_NOT_VERIFIED("SENDER_NOT_VERIFIED"),
  TARGET_BANNED("TARGET_BANNED"),
  TARGET_RESTRICTED("TARGET_RESTRICTED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SendWhisperErrorCode")

    /**
     * Scans values() in order, so any string with no match, such as "TIMEOUT", returns UNKNOWN__
     * instead of throwing the way valueOf would.
     */
    fun safeValueOf(rawValue: String): SendWhisperErrorCode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
