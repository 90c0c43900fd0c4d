/*
 * Maps broadcast settings update error strings onto enum constants with matching rawValues and
 * exposes an EnumType descriptor; UNKNOWN_ERROR is a real server code, distinct from the UNKNOWN__
 * fallback.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class UpdateBroadcastSettingsErrorCode(public val rawValue: String) {
  AUTH_FAILURE("AUTH_FAILURE"),
  GAME_NAME_TOO_LONG("GAME_NAME_TOO_LONG"),
  LANGUAGE_NOT_VALID("LANGUAGE_NOT_VALID"),
  REQUESTS_THROTTLED("REQUESTS_THROTTLED"),
  STATUS_TOO_LONG("STATUS_TOO_LONG"),
  STATUS_USES_BANNED_WORDS("STATUS_USES_BANNED_WORDS"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Case-sensitive exact match on rawValue, so "status_too_long" returns UNKNOWN__ rather than
     * throwing as valueOf would.
     */
    public fun safeValueOf(rawValue: String): UpdateBroadcastSettingsErrorCode =
        values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    public val type: EnumType = EnumType("UpdateBroadcastSettingsErrorCode")
  }
}
