/*
 * Holds the required notification text and user ID together as one GraphQL input value.
 */
package tv.twitch.gql.type

data class UpdateLiveUpNotificationInput(
  val liveUpNotification: String,
  val userID: String,
)
