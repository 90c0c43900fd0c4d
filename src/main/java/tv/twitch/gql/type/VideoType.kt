/*
 * Maps raw video-type strings such as LIVE or VOD to constants.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Types of video on Twitch.
 */
enum class VideoType(val rawValue: String) {
  LIVE("LIVE"),
  VOD("VOD"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("VideoType")

    /**
     * Any unmatched string yields UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): VideoType = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
