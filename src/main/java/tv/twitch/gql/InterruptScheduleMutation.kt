/*
 * Sends one InterruptScheduleInput and reads back an optional error and an optional schedule, with
 * the schedule decoded through ScheduleFragment. This operation is a data class, so equals,
 * hashCode and toString come from input. Its id, document and name are companion constants, and it
 * writes its own variables instead of going through a variables adapter. The reply decodes into
 * Data, then InterruptSchedule, then Error and Schedule.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.InterruptScheduleMutation_ResponseAdapter
import tv.twitch.gql.fragment.ScheduleFragment
import tv.twitch.gql.selections.InterruptScheduleMutationSelections
import tv.twitch.gql.type.InterruptScheduleErrorCode
import tv.twitch.gql.type.InterruptScheduleInput
import tv.twitch.gql.type.adapter.InterruptScheduleInput_InputAdapter

/**
 * Interrupts a schedule (a vacation) between two dates. The payload holds either an error or the
 * updated schedule. Written in the generated operations' form, from its committed selections.
 */
data class InterruptScheduleMutation(
  val input: InterruptScheduleInput,
) : Mutation<InterruptScheduleMutation.Data> {
  override fun adapter(): Adapter<Data> = InterruptScheduleMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(InterruptScheduleMutationSelections.root).build()

  /**
   * id, document and name all return companion constants, so the same values can be read without
   * building an instance.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the input key and then the input object through its input adapter. No beginObject or
   * endObject is written here, so the caller must already have opened the variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    InterruptScheduleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  data class Data(
    val interruptSchedule: InterruptSchedule?,
  ) : Mutation.Data

  data class InterruptSchedule(
    val error: Error?,
    val schedule: Schedule?,
  )

  /**
   * minimum and maximum are set only for an InterruptScheduleBoundsError.
   */
  data class Error(
    val code: InterruptScheduleErrorCode,
    val minimum: Int?,
    val maximum: Int?,
  )

  data class Schedule(
    val __typename: String,
    val scheduleFragment: ScheduleFragment,
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String = "ffe18d7e56b501189e45f348d3e42231ee5d623f1e553bca6046488f7985aa59"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, so the variable reaches the server
     * as $input. The fragments chain from ScheduleFragment to ScheduleSegmentFragment to
     * GameModelFragment to TagModelFragment, so all four definitions must be present.
     */
    val OPERATION_DOCUMENT: String =
        "mutation InterruptSchedule(${'$'}input: InterruptScheduleInput!) { interruptSchedule(input: ${'$'}input) { error { __typename code ... on InterruptScheduleBoundsError { minimum maximum } } schedule { __typename ...ScheduleFragment } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ScheduleSegmentFragment on ScheduleSegment { id startAt categories { __typename ...GameModelFragment } endAt isCancelled title hasReminder repeatEndsAfterCount baseSegmentID }  fragment ScheduleFragment on Schedule { id interruption { startAt endAt } segmentList { edges { node { __typename ...ScheduleSegmentFragment } } } }"

    const val OPERATION_NAME: String = "InterruptSchedule"
  }
}
