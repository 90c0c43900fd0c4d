/*
 * Input holding one non-null id for cancelling an unban request.
 */
package tv.twitch.gql.type

data class CancelUnbanRequestInput(
  val id: String,
)
