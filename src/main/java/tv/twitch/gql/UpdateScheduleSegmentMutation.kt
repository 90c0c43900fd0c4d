/*
 * Describes a GraphQL mutation for Apollo Kotlin that sends an UpdateScheduleSegmentInput and
 * parses the reply into the nested data classes below. document(), name() and id() return the
 * companion constants. serializeVariables hands this instance to the generated variables adapter.
 * adapter() and rootField() tell the runtime how to read the response, starting from a field named
 * "data" on the Mutation type. The reply nests a nullable error and a nullable schedule.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateScheduleSegmentMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateScheduleSegmentMutation_VariablesAdapter
import tv.twitch.gql.fragment.ScheduleFragment
import tv.twitch.gql.fragment.ScheduleSegmentFragment
import tv.twitch.gql.selections.UpdateScheduleSegmentMutationSelections
import tv.twitch.gql.type.UpdateScheduleSegmentErrorCode
import tv.twitch.gql.type.UpdateScheduleSegmentInput

data class UpdateScheduleSegmentMutation(
  val input: UpdateScheduleSegmentInput,
) : Mutation<UpdateScheduleSegmentMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The JSON shape of the variables is defined in the generated adapter, which reads the input
    // property off this instance, not in this method.
    UpdateScheduleSegmentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object, and response parsing begins here.
   */
  override fun adapter(): Adapter<Data> = UpdateScheduleSegmentMutation_ResponseAdapter.Data.obj()

  /**
   * The selections tree mirrors the fields requested in OPERATION_DOCUMENT, so editing one without
   * the other leaves them out of step.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(UpdateScheduleSegmentMutationSelections.root).build()

  data class Data(
    val updateScheduleSegment: UpdateScheduleSegment?,
  ) : Mutation.Data

  data class UpdateScheduleSegment(
    val error: Error?,
    val schedule: Schedule?,
  )

  /**
   * code is the only non-null member; conflictingSegment, maximum and minimum are null whenever
   * the server leaves them out.
   */
  data class Error(
    val code: UpdateScheduleSegmentErrorCode,
    val conflictingSegment: ConflictingSegment?,
    val maximum: Int?,
    val minimum: Int?,
  )

  /**
   * __typename is read from the same JSON object as the fragment fields, and both values sit side
   * by side here.
   */
  data class ConflictingSegment(
    val __typename: String,
    val scheduleSegmentFragment: ScheduleSegmentFragment,
  )

  data class Schedule(
    val __typename: String,
    val scheduleFragment: ScheduleFragment,
  )

  companion object {
    const val OPERATION_ID: String = "90a5f19ce0cdba1bb972e732b40812ed9b74063b830f47177539d07c70ebdef6"

    const val OPERATION_NAME: String = "UpdateScheduleSegment"

    /**
     * The document carries the operation plus every fragment it reaches: ScheduleFragment and
     * ScheduleSegmentFragment spread GameModelFragment, which spreads TagModelFragment. Dropping
     * one would leave a spread undefined. Each \$ keeps $input literal instead of a Kotlin
     * template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateScheduleSegment(\$input: UpdateScheduleSegmentInput!) { updateScheduleSegment(input: \$input) { error { code conflictingSegment { __typename ...ScheduleSegmentFragment } maximum minimum } schedule { __typename ...ScheduleFragment } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ScheduleSegmentFragment on ScheduleSegment { id startAt categories { __typename ...GameModelFragment } endAt isCancelled title hasReminder repeatEndsAfterCount baseSegmentID }  fragment ScheduleFragment on Schedule { id interruption { startAt endAt } segmentList { edges { node { __typename ...ScheduleSegmentFragment } } } }"
  }
}
