/*
 * Enum of content source kinds, each constant keeping its raw string.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SourceType(val rawValue: String) {
  COMMUNITY_BOOST("COMMUNITY_BOOST"),
  POPULAR("POPULAR"),
  PROMOTION("PROMOTION"),
  RECOMMENDED("RECOMMENDED"),
  SPONSORED("SPONSORED"),
  UNKNOWN_SOURCE_TYPE("UNKNOWN_SOURCE_TYPE"),
  /**
   * Fallback for raw values this client does not know.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SourceType")

    /**
     * Scans the constants for a matching rawValue: "UNKNOWN_SOURCE_TYPE" gives that listed
     * constant, while an unlisted string falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SourceType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
