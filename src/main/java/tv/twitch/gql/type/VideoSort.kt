package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Sort options available to video queries.
 */
enum class VideoSort(val rawValue: String) {
  /**
   * Latest first sorting.
   */
  TIME("TIME"),
  /**
   * Oldest first sorting.
   */
  TIME_ASC("TIME_ASC"),
  /**
   * Sort by view count.
   */
  VIEWS("VIEWS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("VideoSort")

    /**
     * Exact, case-sensitive match on rawValue; any value missing from this enum, including newer
     * ones, becomes UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VideoSort = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
