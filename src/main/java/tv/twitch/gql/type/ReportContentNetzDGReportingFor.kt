/*
 * Lists the GraphQL values for whom a NetzDG report is filed, and each constant stores its wire
 * string in rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ReportContentNetzDGReportingFor(
  val rawValue: String,
) {
  COMPLAINTS_OFFICE("COMPLAINTS_OFFICE"),
  GOVERNMENT_AGENCY("GOVERNMENT_AGENCY"),
  MYSELF("MYSELF"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ReportContentNetzDGReportingFor")

    /**
     * A linear scan compares each rawValue exactly; any string not listed yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ReportContentNetzDGReportingFor = ReportContentNetzDGReportingFor.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
