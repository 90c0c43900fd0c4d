/*
 * Maps error-code strings from the server to enum constants, with UNKNOWN__ for any unmatched
 * string.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateVideoStreamSettingsErrorCode(val rawValue: String) {
  CHANNEL_NOT_FOUND("CHANNEL_NOT_FOUND"),
  INVALID_ARGUMENT("INVALID_ARGUMENT"),
  PERMISSION_DENIED("PERMISSION_DENIED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("UpdateVideoStreamSettingsErrorCode")

    /**
     * Compares strings exactly and case-sensitively, so "channel_not_found" gives UNKNOWN__
     * instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): UpdateVideoStreamSettingsErrorCode {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }
  }
}
