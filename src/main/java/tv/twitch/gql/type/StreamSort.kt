package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Sort stream items and stream connections
 */
enum class StreamSort(val rawValue: String) {
  CSGO_SKILL("CSGO_SKILL"),
  LOL_SUMMONER_RANK("LOL_SUMMONER_RANK"),
  RECENT("RECENT"),
  /**
   * Relevance specified by platform
   */
  RELEVANCE("RELEVANCE"),
  /**
   * Sort by highest viewer count
   */
  VIEWER_COUNT("VIEWER_COUNT"),
  /**
   * Sort by lowest viewer count
   */
  VIEWER_COUNT_ASC("VIEWER_COUNT_ASC"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType("StreamSort")
    
    /**
     * Matching is exact and case-sensitive, so "viewer_count" maps to UNKNOWN__, not VIEWER_COUNT;
     * UNKNOWN__ means no constant matched.
     */
    fun safeValueOf(rawValue: String): StreamSort {
      val values = values()
      return values.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
