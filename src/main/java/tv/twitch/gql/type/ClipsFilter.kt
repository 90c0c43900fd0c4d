/*
 * Maps ClipsFilter wire strings, which cover time windows and TRENDING, to constants, plus a
 * fallback.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ClipsFilter(
  val rawValue: String
) {
  ALL_TIME("ALL_TIME"),
  LAST_DAY("LAST_DAY"),
  LAST_MONTH("LAST_MONTH"),
  LAST_WEEK("LAST_WEEK"),
  TRENDING("TRENDING"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ClipsFilter")

    /**
     * Exact, case-sensitive match, so "TRENDING" matches but "trending" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ClipsFilter =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
