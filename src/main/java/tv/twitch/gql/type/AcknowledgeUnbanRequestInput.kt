/*
 * Input holding one non-null id for acknowledging an unban request.
 */
package tv.twitch.gql.type

data class AcknowledgeUnbanRequestInput(
  val id: String,
)
