/*
 * Holds a participation source, a conductor type and a required list of Rewards, each pairing
 * __typename with a HypeTrainReward.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.HypeTrainConductorType
import tv.twitch.gql.type.HypeTrainParticipationSource

data class HypeTrainConductorReward(
  val source: HypeTrainParticipationSource,
  val type: HypeTrainConductorType,
  val rewards: List<Rewards>,
) : Fragment.Data {
  data class Rewards(
    val __typename: String,
    val hypeTrainReward: HypeTrainReward,
  )
}
