/*
 * Maps the raw strings of the GraphQL CreateVideoBookmarkErrorCode enum to Kotlin constants, and
 * exposes the enum's schema name as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class CreateVideoBookmarkErrorCode(val rawValue: String) {
  ARCHIVES_DISABLED("ARCHIVES_DISABLED"),
  BROADCASTER_NOT_LIVE("BROADCASTER_NOT_LIVE"),
  BROADCAST_FORMAT_INVALID_PREMIERE("BROADCAST_FORMAT_INVALID_PREMIERE"),
  BROADCAST_FORMAT_INVALID_RERUN("BROADCAST_FORMAT_INVALID_RERUN"),
  INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR"),
  MAX_DESCRIPTION_LENGTH_EXCEEDED("MAX_DESCRIPTION_LENGTH_EXCEEDED"),
  USER_UNAUTHORIZED("USER_UNAUTHORIZED"),
  VOD_NOT_READY("VOD_NOT_READY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Checks the constants in declaration order and returns the first one whose rawValue equals
     * the input exactly; a misspelled or lowercase string like "vod_not_ready" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CreateVideoBookmarkErrorCode = values().find {
        it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType(
      name = "CreateVideoBookmarkErrorCode"
    )
  }
}
