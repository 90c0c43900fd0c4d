/*
 * Maps HypeTrainParticipationSource strings to constants via safeValueOf, which falls back to
 * UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class HypeTrainParticipationSource(val rawValue: String) {
  BITS("BITS"),
  EXPLICIT_PURCHASE("EXPLICIT_PURCHASE"),
  SUBS("SUBS"),
  UNKNOWN("UNKNOWN"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("HypeTrainParticipationSource")

    /**
     * Returns the first constant whose rawValue equals the input, so "SUBS" gives SUBS and ""
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): HypeTrainParticipationSource {
      for (enum in values()) {
        if (enum.rawValue == rawValue) return enum
      }
      return UNKNOWN__
    }
  }
}
