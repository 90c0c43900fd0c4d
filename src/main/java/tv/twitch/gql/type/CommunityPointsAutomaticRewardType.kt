/*
 * Maps server strings for automatic reward kinds onto enum constants, with UNKNOWN__ as the
 * fallback.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class CommunityPointsAutomaticRewardType(val rawValue: String) {
  CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK("CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK"),
  CHOSEN_SUB_EMOTE_UNLOCK("CHOSEN_SUB_EMOTE_UNLOCK"),
  RANDOM_SUB_EMOTE_UNLOCK("RANDOM_SUB_EMOTE_UNLOCK"),
  SEND_HIGHLIGHTED_MESSAGE("SEND_HIGHLIGHTED_MESSAGE"),
  SINGLE_MESSAGE_BYPASS_SUB_MODE("SINGLE_MESSAGE_BYPASS_SUB_MODE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CommunityPointsAutomaticRewardType")

    /**
     * Scans values() for an exact, case-sensitive rawValue match, so any other string, such as
     * "FOO", yields UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): CommunityPointsAutomaticRewardType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
