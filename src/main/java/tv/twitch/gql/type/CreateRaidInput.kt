package tv.twitch.gql.type

/**
 * Both channel IDs are required, and neither field has a default or Optional wrapper.
 */
data class CreateRaidInput(
  /**
   * The source channel ID for the raid.
   */
  val sourceID: String,
  /**
   * The target channel ID for the raid.
   */
  val targetID: String,
)
