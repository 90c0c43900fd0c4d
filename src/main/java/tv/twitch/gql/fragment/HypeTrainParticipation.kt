/*
 * Holds one hype train participation record: the source and action enums with an integer quantity.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.HypeTrainParticipationAction
import tv.twitch.gql.type.HypeTrainParticipationSource

data class HypeTrainParticipation(
  val source: HypeTrainParticipationSource,
  val action: HypeTrainParticipationAction,
  val quantity: Int,
) : Fragment.Data
