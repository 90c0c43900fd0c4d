/*
 * Holds one content report as a GraphQL input; netzDGArgs and wizardPath default to
 * Optional.Absent, so they are omitted unless given.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class ReportContentInput(
  val content: ReportContentType,
  val contentID: String,
  val description: String,
  val extra: String,
  val netzDGArgs: Optional<ReportContentNetzDGInput?> = Optional.Absent,
  val reason: String,
  val targetID: String,
  val wizardPath: Optional<List<String>?> = Optional.Absent,
)
