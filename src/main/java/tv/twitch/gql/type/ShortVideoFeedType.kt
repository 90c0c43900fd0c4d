package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ShortVideoFeedType(val rawValue: String) {
  FOLLOWING("FOLLOWING"),
  RECOMMENDED("RECOMMENDED"),
  /**
   * Fallback for raw values this client does not know.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val type: EnumType = EnumType("ShortVideoFeedType")

    /**
     * The rawValue lookup is case-sensitive. Unlisted feed types decode as UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): ShortVideoFeedType = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
