/*
 * Custom reward redemption input. Optional prompt and textInput may each be absent, null, or set.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class RedeemCommunityPointsCustomRewardInput(
  val channelID: String,
  val cost: Int,
  val prompt: Optional<String?>,
  val rewardID: String,
  val textInput: Optional<String?>,
  val title: String,
  val transactionID: String
)
