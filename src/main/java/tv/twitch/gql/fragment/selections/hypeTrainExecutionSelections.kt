/*
 * Selects a whole hype train run: id, four Time timestamps, isActive, endReason and four object
 * fields. progress reaches level and reward data, and conductors reaches participation and user
 * data. participations reads source, action and quantity, and config pulls in the full
 * configuration tree. Each object field goes through a private list of __typename plus one inline
 * fragment, declared before root because properties initialize top to bottom. Reading one
 * execution therefore walks every other hype train selections object except
 * hypeTrainApproachingSelections.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object hypeTrainExecutionSelections {
  private val __progress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainProgress",
      possibleTypes = listOf("HypeTrainProgress")
    ).selections(hypeTrainProgressSelections.root).build()
  )

  private val __conductors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainConductor",
      possibleTypes = listOf("HypeTrainConductor")
    ).selections(hypeTrainConductorSelections.root).build()
  )

  /**
   * participations and each conductor's participation both use
   * hypeTrainParticipationSelections.root, so a change there alters both places in the response.
   */
  private val __participations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainParticipation",
      possibleTypes = listOf("HypeTrainParticipation")
    ).selections(hypeTrainParticipationSelections.root).build()
  )

  private val __config: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainConfig",
      possibleTypes = listOf("HypeTrainConfig")
    ).selections(hypeTrainConfigSelections.root).build()
  )

  /**
   * The four timestamps use the Time type rather than GraphQLString, and id is the only field here
   * marked notNull; everything else, including the object fields below, may be null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startedAt",
      type = tv.twitch.gql.type.Time.type
    ).build(),
    CompiledField.Builder(
      name = "expiresAt",
      type = tv.twitch.gql.type.Time.type
    ).build(),
    CompiledField.Builder(
      name = "updatedAt",
      type = tv.twitch.gql.type.Time.type
    ).build(),
    CompiledField.Builder(
      name = "endedAt",
      type = tv.twitch.gql.type.Time.type
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "endReason",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "progress",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__progress).build(),
    CompiledField.Builder(
      name = "conductors",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__conductors).build(),
    CompiledField.Builder(
      name = "participations",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__participations).build(),
    CompiledField.Builder(
      name = "config",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__config).build()
  )
}
