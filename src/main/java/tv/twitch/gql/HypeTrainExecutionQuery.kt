/*
 * Describes a GraphQL query that takes a channel ID and a Boolean flag and reads the hype train
 * state of that user's channel: the current execution and, only when the flag is true, the
 * approaching state. The nested Data, User, Channel, HypeTrain, Execution and Approaching classes
 * mirror the selection nesting in OPERATION_DOCUMENT, and adapter(), serializeVariables() and
 * rootField() tie those classes to the generated adapters and selections.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.HypeTrainExecutionQuery_ResponseAdapter
import tv.twitch.gql.adapter.HypeTrainExecutionQuery_VariablesAdapter
import tv.twitch.gql.fragment.HypeTrainApproaching
import tv.twitch.gql.fragment.HypeTrainExecution
import tv.twitch.gql.selections.HypeTrainExecutionQuerySelections

data class HypeTrainExecutionQuery(
  val channelId: String,
  val shouldFetchApproaching: Boolean
) : Query<HypeTrainExecutionQuery.Data> {
  override fun adapter(): Adapter<Data> = HypeTrainExecutionQuery_ResponseAdapter.Data.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes both variables, channelId and shouldFetchApproaching, since the document declares each
   * as non-null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = HypeTrainExecutionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(HypeTrainExecutionQuerySelections.root)
    .build()

  companion object {
    const val OPERATION_ID: String =
        "24822f23790ada5f69c3415ebc4c75ddb34b36c8fc5198866e81ac112df2d0dd"

    // In hypeTrainReward, the emote and badge subfields sit inside inline fragments, so which of
    // them arrive depends on each reward's __typename. hypeTrainLevel is spread both under
    // progress and under difficulty settings, and hypeTrainReward under levels, conductor rewards
    // and levelOneRewards, so changing either fragment changes every one of those places.
    const val OPERATION_DOCUMENT: String = "query HypeTrainExecutionQuery(\$channelId: ID!, \$shouldFetchApproaching: Boolean!) { user(id: \$channelId) { channel { id hypeTrain { execution { __typename ...hypeTrainExecution } approaching @include(if: \$shouldFetchApproaching) { __typename ...hypeTrainApproaching } } } } }  fragment hypeTrainReward on HypeTrainReward { __typename id type ... on HypeTrainEmoteReward { emote { id token } } ... on HypeTrainBadgeReward { badge { id setID imageURL(size: DOUBLE) } } }  fragment hypeTrainLevel on HypeTrainLevel { id value goal rewards { __typename ...hypeTrainReward } }  fragment hypeTrainProgress on HypeTrainProgress { level { __typename ...hypeTrainLevel } goal progression total remainingSeconds }  fragment hypeTrainParticipation on HypeTrainParticipation { source action quantity }  fragment hypeTrainConductorUser on User { id displayName login }  fragment hypeTrainConductor on HypeTrainConductor { source participation { __typename ...hypeTrainParticipation } user { __typename ...hypeTrainConductorUser } }  fragment hypeTrainDifficultySetting on HypeTrainDifficultySettings { difficulty levels { __typename ...hypeTrainLevel } }  fragment hypeTrainConductorReward on HypeTrainConductorReward { source type rewards { __typename ...hypeTrainReward } }  fragment hypeTrainNotificationThreshold on HypeTrainNotificationThreshold { action source value }  fragment hypeTrainParticipationConversionRate on HypeTrainParticipationConversionRate { action source value }  fragment hypeTrainCalloutEmote on Emote { id token }  fragment hypeTrainConfig on HypeTrainConfig { id isEnabled levelDurationSeconds difficulty difficultySettings { __typename ...hypeTrainDifficultySetting } conductorRewards { __typename ...hypeTrainConductorReward } notificationThresholds { __typename ...hypeTrainNotificationThreshold } participationConversionRates { __typename ...hypeTrainParticipationConversionRate } calloutEmote { __typename ...hypeTrainCalloutEmote } }  fragment hypeTrainExecution on HypeTrainExecution { id startedAt expiresAt updatedAt endedAt isActive endReason progress { __typename ...hypeTrainProgress } conductors { __typename ...hypeTrainConductor } participations { __typename ...hypeTrainParticipation } config { __typename ...hypeTrainConfig } }  fragment hypeTrainApproaching on HypeTrainApproaching { id goal creatorColor participants eventsRemaining { events secondsRemaining } levelOneRewards { __typename ...hypeTrainReward } }" // ktlint-disable max-line-length

    const val OPERATION_NAME: String = "HypeTrainExecutionQuery"
  }

  data class Data(
    val user: User?
  ) : Query.Data

  /**
   * channel is nullable, so a user without a channel yields null here and the hype train data is
   * unreachable.
   */
  data class User(
    val channel: Channel?
  )

  /**
   * hypeTrain is non-null, so a parsed channel always carries a HypeTrain object, even if both of
   * its fields are null.
   */
  data class Channel(
    val id: String,
    val hypeTrain: HypeTrain
  )

  /**
   * execution can be null when the response has none; approaching is null both when the response
   * carries none and whenever shouldFetchApproaching was false.
   */
  data class HypeTrain(
    val execution: Execution?,
    val approaching: Approaching?
  )

  /**
   * Holds __typename beside the hypeTrainExecution fragment data read from the same JSON object.
   */
  data class Execution(
    val __typename: String,
    val hypeTrainExecution: HypeTrainExecution
  )

  /**
   * Present only if the query ran with shouldFetchApproaching set to true and the server returned
   * an approaching object.
   */
  data class Approaching(
    val __typename: String,
    val hypeTrainApproaching: HypeTrainApproaching
  )
}
