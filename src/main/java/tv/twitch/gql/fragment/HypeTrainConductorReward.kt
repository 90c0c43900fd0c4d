package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class HypeTrainConductorReward(
  val source: String?,
  val type: String,
  val rewards: Rewards?,
) : Fragment.Data {
  data class Rewards(
    val __typename: String,
    val hypeTrainReward: HypeTrainReward?,
  )
}
