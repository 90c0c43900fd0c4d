package tv.twitch.gql.type

/**
 * Event data for recording an ad event
 */
data class RecordAdEventInput(
  val eventName: String,
  val eventPayload: String,
  val radToken: String,
)
