/*
 * Maps ClipsPeriod wire strings to four time windows, plus a fallback constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ClipsPeriod(
  val rawValue: String
) {
  ALL_TIME("ALL_TIME"),
  LAST_DAY("LAST_DAY"),
  LAST_MONTH("LAST_MONTH"),
  LAST_WEEK("LAST_WEEK"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ClipsPeriod")

    /**
     * An unlisted value, such as "LAST_YEAR", resolves to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ClipsPeriod =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
