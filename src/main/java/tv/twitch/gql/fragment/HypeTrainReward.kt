/*
 * Holds a reward's __typename, id and type. Each of the two type-specific branches is nullable,
 * and the emote or badge inside each branch is nullable too.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.HypeTrainRewardType

data class HypeTrainReward(
  val __typename: String,
  val id: String,
  val type: HypeTrainRewardType,
  val onHypeTrainEmoteReward: OnHypeTrainEmoteReward?,
  val onHypeTrainBadgeReward: OnHypeTrainBadgeReward?,
) : Fragment.Data {
  data class OnHypeTrainEmoteReward(
    val emote: Emote?,
  )

  data class Emote(
    val id: String?,
    val token: String?,
  )

  data class OnHypeTrainBadgeReward(
    val badge: Badge?,
  )

  data class Badge(
    val id: String,
    val setID: String,
    val imageURL: String,
  )
}
