package tv.twitch.gql.type

/**
 * The single field is required, so every instance carries a channel ID.
 */
data class CreateScheduleInput(
  /**
   * The unique identifier of the channel that is scheduled
   */
  val channelID: String,
)
