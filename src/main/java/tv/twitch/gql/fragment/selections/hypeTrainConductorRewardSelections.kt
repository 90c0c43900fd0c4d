/*
 * Selects a conductor reward's non-null source and type enums, then rewards, whose fields come
 * from hypeTrainRewardSelections.root behind a HypeTrainReward type condition.
 * hypeTrainConfigSelections embeds this object under conductorRewards, so the path there runs
 * config, conductorRewards, rewards, reward.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object hypeTrainConductorRewardSelections {
  /**
   * Typename plus fragment, so reward fields are read only when the returned typename is
   * HypeTrainReward.
   */
  private val __rewards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainReward",
      possibleTypes = listOf("HypeTrainReward")
    ).selections(hypeTrainRewardSelections.root).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "source",
      type = tv.twitch.gql.type.HypeTrainParticipationSource.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = tv.twitch.gql.type.HypeTrainConductorType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rewards",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__rewards).build()
  )
}
