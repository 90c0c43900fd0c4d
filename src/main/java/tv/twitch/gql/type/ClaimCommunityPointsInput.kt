/*
 * Input value carrying the required channelID and claimID strings, both of which must be present.
 */
package tv.twitch.gql.type

data class ClaimCommunityPointsInput(
  val channelID: String,
  val claimID: String,
)
