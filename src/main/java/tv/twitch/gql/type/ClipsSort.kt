/*
 * Maps ClipsSort wire strings, which cover creation date, view count and trending order, to
 * constants.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ClipsSort(
  val rawValue: String
) {
  CREATED_AT_ASC("CREATED_AT_ASC"),
  CREATED_AT_DESC("CREATED_AT_DESC"),
  TRENDING("TRENDING"),
  VIEWS_ASC("VIEWS_ASC"),
  VIEWS_DESC("VIEWS_DESC"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ClipsSort")

    /**
     * Exact match over values(), so "VIEWS_DESC" returns VIEWS_DESC and anything unlisted returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ClipsSort =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
