/*
 * Selects a hype train approaching record: id, goal, creatorColor, participants, an
 * eventsRemaining object with events and secondsRemaining, and levelOneRewards. Reward fields are
 * not listed here. They come from hypeTrainRewardSelections.root, which
 * hypeTrainConductorRewardSelections and hypeTrainLevelSelections also embed, so editing that root
 * changes all three trees.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object hypeTrainApproachingSelections {
  private val __eventsRemaining: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "events",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "secondsRemaining",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build()
  )

  /**
   * __typename is selected next to the HypeTrainReward fragment so the type condition can be
   * checked; the embedded reward root selects __typename again, and both entries share one
   * response key.
   */
  private val __levelOneRewards: List<CompiledSelection> = listOf(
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
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "goal",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "creatorColor",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "participants",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "eventsRemaining",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__eventsRemaining).build(),
    CompiledField.Builder(
      name = "levelOneRewards",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__levelOneRewards).build()
  )
}
