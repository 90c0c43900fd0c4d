package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Parsing goes through safeValueOf, so an unmatched string yields UNKNOWN__ and never throws.
 */
enum class BlockContext(val rawValue: String) {
  /**
   * Blocks a user for the purposes of preventing them from sending messages to the specified user in the channel chat rooms.
   */
  CHAT("CHAT"),
  /**
   * Blocks a user for the purposes of hiding all messages received from the specified user in the whispers window
   */
  WHISPER("WHISPER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    @Suppress("DEPRECATION")
    val type = EnumType(
       name = "BlockContext"
    )

    /**
     * A string that matches no entry's rawValue returns UNKNOWN__ rather than throwing as valueOf
     * would. Matching is case-sensitive.
     */
    fun safeValueOf(rawValue: String): BlockContext = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
