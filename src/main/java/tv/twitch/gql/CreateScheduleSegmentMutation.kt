/*
 * Defines a GraphQL mutation that creates a schedule segment from one
 * `CreateScheduleSegmentInput`. The Apollo runtime writes `input` as the `$input` variable through
 * `serializeVariables` and sends the operation with the id, name and document from the companion
 * object. It then reads the JSON reply through `adapter()` into `Data`. The reply nests an
 * optional error (code, conflicting segment, bounds) and an optional schedule. The schedule and
 * the conflicting segment keep their fragment fields in separate fragment objects.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CreateScheduleSegmentMutation_ResponseAdapter
import tv.twitch.gql.adapter.CreateScheduleSegmentMutation_VariablesAdapter
import tv.twitch.gql.fragment.ScheduleFragment
import tv.twitch.gql.fragment.ScheduleSegmentFragment
import tv.twitch.gql.selections.CreateScheduleSegmentMutationSelections
import tv.twitch.gql.type.CreateScheduleSegmentErrorCode
import tv.twitch.gql.type.CreateScheduleSegmentInput

data class CreateScheduleSegmentMutation(
  val input: CreateScheduleSegmentInput,
) : Mutation<CreateScheduleSegmentMutation.Data> {
  /**
   * `obj()` wraps the `Data` adapter so it reads and writes `Data` as a JSON object.
   */
  override fun adapter(): Adapter<Data> = CreateScheduleSegmentMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree under the root name "data" on the `Mutation` type, from the
   * precomputed `CreateScheduleSegmentMutationSelections.root`.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(selections = CreateScheduleSegmentMutationSelections.root).build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes this instance's `input` under the variable
   * the document declares as `$input`.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CreateScheduleSegmentMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  data class Data(
    val createScheduleSegment: CreateScheduleSegment?,
  ) : Mutation.Data

  /**
   * Both fields are nullable and independent, so a reply may carry an error, a schedule, both or
   * neither; check each one.
   */
  data class CreateScheduleSegment(
    val error: Error?,
    val schedule: Schedule?,
  )

  /**
   * `maximum` and `minimum` are nullable because the server sends them only for some error codes.
   */
  data class Error(
    val code: CreateScheduleSegmentErrorCode,
    val conflictingSegment: ConflictingSegment?,
    val maximum: Int?,
    val minimum: Int?,
  )

  /**
   * `__typename` is selected next to the fragment spread so the reader can tell which type's
   * fields to map into `scheduleSegmentFragment`.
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
    const val OPERATION_ID: String =
        "1f10644131ee1ee35c29dc975ac0e6d5b759d18306f2baf6410924f9661bfcbc"

    /**
     * `${'$'}` puts a literal dollar sign in the string instead of starting a Kotlin template.
     * Every fragment the operation spreads, directly or through other fragments, is appended after
     * it.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CreateScheduleSegment(${'$'}input: CreateScheduleSegmentInput!) { createScheduleSegment(input: ${'$'}input) { error { code conflictingSegment { __typename ...ScheduleSegmentFragment } maximum minimum } schedule { __typename ...ScheduleFragment } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ScheduleSegmentFragment on ScheduleSegment { id startAt categories { __typename ...GameModelFragment } endAt isCancelled title hasReminder repeatEndsAfterCount baseSegmentID }  fragment ScheduleFragment on Schedule { id interruption { startAt endAt } segmentList { edges { node { __typename ...ScheduleSegmentFragment } } } }"

    const val OPERATION_NAME: String = "CreateScheduleSegment"
  }
}
