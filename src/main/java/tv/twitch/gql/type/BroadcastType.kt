package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * The broadcast type of a VOD
 */
enum class BroadcastType(val rawValue: String) {
  /**
   * An archive broadcast
   */
  ARCHIVE("ARCHIVE"),
  /**
   * A highlight broadcast
   */
  HIGHLIGHT("HIGHLIGHT"),
  /**
   * A premiere broadcast with a short timeframe for users to join
   */
  PAST_PREMIERE("PAST_PREMIERE"),
  /**
   * An upcoming premiere that is currently live with a live chat
   */
  PREMIERE_UPLOAD("PREMIERE_UPLOAD"),
  /**
   * A video on demand upload
   */
  UPLOAD("UPLOAD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    @Suppress("DEPRECATION")
    val type = EnumType(
       name = "BroadcastType"
    )

    /**
     * Unmatched raw strings yield UNKNOWN__ rather than an exception. A broadcast type this enum
     * lacks still parses.
     */
    fun safeValueOf(rawValue: String): BroadcastType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
