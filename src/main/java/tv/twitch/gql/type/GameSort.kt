/*
 * Lists the game sort orders by raw string. safeValueOf returns UNKNOWN__ for any string that
 * matches no constant, and the match is case-sensitive.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class GameSort(
  val rawValue: String
) {
  RELEVANCE("RELEVANCE"),
  VIEWER_COUNT("VIEWER_COUNT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type = EnumType("GameSort")

    fun safeValueOf(rawValue: String): GameSort {
      var result: GameSort? = null
      values().forEach {
        if (it.rawValue == rawValue) {
          result = it
        }
      }
      return result ?: UNKNOWN__
    }
  }
}
