/*
 * Selects a hype train configuration: id, a non-null isEnabled, the level duration and difficulty,
 * plus five object fields. Each object field hands off to another selections object behind a
 * __typename check. difficultySettings leads on to levels and rewards and conductorRewards leads
 * to rewards, while the remaining three reach flat sets of action, source and value, or of id and
 * token. The child lists come before root because object properties initialize in order, and
 * hypeTrainExecutionSelections embeds this root under config.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object hypeTrainConfigSelections {
  /**
   * Difficulty settings pull in hypeTrainDifficultySettingSelections.root, which nests
   * hypeTrainLevelSelections and then hypeTrainRewardSelections, so this one entry reaches three
   * levels deeper.
   */
  private val __difficultySettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainDifficultySettings",
      possibleTypes = listOf("HypeTrainDifficultySettings")
    ).selections(hypeTrainDifficultySettingSelections.root).build()
  )

  private val __conductorRewards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainConductorReward",
      possibleTypes = listOf("HypeTrainConductorReward")
    ).selections(hypeTrainConductorRewardSelections.root).build()
  )

  /**
   * Notification thresholds and participation conversion rates, next, point at two different
   * selections objects that list the same three fields; they are separate lists, so changing one
   * leaves the other as it is.
   */
  private val __notificationThresholds: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainNotificationThreshold",
      possibleTypes = listOf("HypeTrainNotificationThreshold")
    ).selections(hypeTrainNotificationThresholdSelections.root).build()
  )

  private val __participationConversionRates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainParticipationConversionRate",
      possibleTypes = listOf("HypeTrainParticipationConversionRate")
    ).selections(hypeTrainParticipationConversionRateSelections.root).build()
  )

  /**
   * calloutEmote matches the Emote type condition and reads hypeTrainCalloutEmoteSelections.root,
   * which holds only id and token.
   */
  private val __calloutEmote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Emote",
      possibleTypes = listOf("Emote")
    ).selections(hypeTrainCalloutEmoteSelections.root).build()
  )

  /**
   * Only id and isEnabled are marked notNull at this level; the other seven fields carry no
   * notNull and may be null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = tv.twitch.gql.type.GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "levelDurationSeconds",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "difficulty",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "difficultySettings",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__difficultySettings).build(),
    CompiledField.Builder(
      name = "conductorRewards",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__conductorRewards).build(),
    CompiledField.Builder(
      name = "notificationThresholds",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__notificationThresholds).build(),
    CompiledField.Builder(
      name = "participationConversionRates",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__participationConversionRates).build(),
    CompiledField.Builder(
      name = "calloutEmote",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__calloutEmote).build()
  )
}
