/*
 * Bundles the NetzDG report details: the target, the reporter email and whom the report is filed
 * for.
 */
package tv.twitch.gql.type

data class ReportContentNetzDGInput(
  val contentDirectedTo: ReportContentNetzDGContentDirectedTo,
  val reporterEmail: String,
  val reportingFor: ReportContentNetzDGReportingFor,
)
