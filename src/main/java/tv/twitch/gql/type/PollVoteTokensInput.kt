/*
 * Poll vote token input where both bits and channelPoints must be given.
 */
package tv.twitch.gql.type

data class PollVoteTokensInput(
  val bits: Int,
  val channelPoints: Int
)
