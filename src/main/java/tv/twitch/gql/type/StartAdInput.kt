package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Starts an ad on an active broadcast
 */
data class StartAdInput(
  /**
   * Unique identification of the channel which ad break should be started on
   */
  val channelID: String,
  /**
   * The length of the ads that should be run.
   */
  val lengthSeconds: Optional<Int?> = Optional.Absent,
  val trigger: Optional<StartAdTrigger?> = Optional.Absent,
)
