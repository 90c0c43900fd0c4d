/*
 * Maps raw privacy-scope strings to constants, falling back to UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Privacy Scope for Videos
 */
enum class VideoPrivacyScope(val rawValue: String) {
  PRIVATE("PRIVATE"),
  PUBLIC("PUBLIC"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("VideoPrivacyScope")

    /**
     * Uses an exact, case-sensitive match, so "private" yields UNKNOWN__, not PRIVATE.
     */
    fun safeValueOf(rawValue: String): VideoPrivacyScope = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
