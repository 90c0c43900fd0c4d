/*
 * Input holding one non-null id for deleting a notification.
 */
package tv.twitch.gql.type

data class DeleteNotificationInput(
  val id: String,
)
