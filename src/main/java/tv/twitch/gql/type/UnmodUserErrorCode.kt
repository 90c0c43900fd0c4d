/*
 * Maps the server's unmod error code strings onto enum constants, each rawValue equal to its name,
 * and exposes an EnumType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class UnmodUserErrorCode(public val rawValue: String) {
  CHANNEL_NOT_FOUND("CHANNEL_NOT_FOUND"),
  FORBIDDEN("FORBIDDEN"),
  TARGET_NOT_FOUND("TARGET_NOT_FOUND"),
  TARGET_NOT_MOD("TARGET_NOT_MOD"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Linear exact match over values(); a string such as "NEW_CODE" matches nothing and yields
     * UNKNOWN__ instead of throwing.
     */
    public fun safeValueOf(rawValue: String): UnmodUserErrorCode = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    public val type: EnumType = EnumType("UnmodUserErrorCode")
  }
}
