/*
 * Lists the GraphQL values for whom reported NetzDG content is aimed, and each constant keeps its
 * exact wire string in rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ReportContentNetzDGContentDirectedTo(
  val rawValue: String,
) {
  ME("ME"),
  SOMEONE_ELSE("SOMEONE_ELSE"),
  SOMEONE_I_REPRESENT("SOMEONE_I_REPRESENT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ReportContentNetzDGContentDirectedTo")

    /**
     * The match is exact and case-sensitive, so "me" or any unlisted string returns UNKNOWN__
     * rather than throwing.
     */
    fun safeValueOf(rawValue: String): ReportContentNetzDGContentDirectedTo = ReportContentNetzDGContentDirectedTo.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
