/*
 * Selects a hype train reward and branches on its concrete type. Every reward gives __typename, id
 * and type; HypeTrainEmoteReward objects add an emote with id and token, and HypeTrainBadgeReward
 * objects add a badge with id, setID and imageURL. The branch is chosen by comparing the returned
 * __typename with each fragment's possibleTypes. hypeTrainApproachingSelections,
 * hypeTrainConductorRewardSelections and hypeTrainLevelSelections embed this root.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object hypeTrainRewardSelections {
  /**
   * Both emote fields lack notNull, so id and token may be null, unlike the badge fields below.
   */
  private val __emote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build()
  )

  private val __onHypeTrainEmoteReward: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emote",
      type = tv.twitch.gql.type.Emote.type
    ).selections(__emote).build()
  )

  /**
   * imageURL takes the literal argument size = DOUBLE, which is part of its cache key; a request
   * for another size would be a separate field entry.
   */
  private val __badge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "setID",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument(name = "size", value = "DOUBLE")
    )).build()
  )

  private val __onHypeTrainBadgeReward: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "badge",
      type = tv.twitch.gql.type.Badge.type
    ).selections(__badge).build()
  )

  /**
   * Worked case: a response with __typename HypeTrainBadgeReward matches only the second fragment,
   * so badge is read and emote is skipped; a typename matching neither yields just __typename, id
   * and type.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = tv.twitch.gql.type.HypeTrainRewardType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainEmoteReward",
      possibleTypes = listOf("HypeTrainEmoteReward")
    ).selections(__onHypeTrainEmoteReward).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainBadgeReward",
      possibleTypes = listOf("HypeTrainBadgeReward")
    ).selections(__onHypeTrainBadgeReward).build()
  )
}
