/*
 * Wraps one GraphQL mutation that resumes a schedule, together with the Apollo adapters that write
 * its input variable and read the reply. Apollo writes `input` through serializeVariables, sends
 * document() or id(), and then parses the JSON through adapter() into Data. Data holds a
 * ResumeSchedule whose error and schedule are both nullable. Schedule keeps the object's
 * __typename next to the ScheduleFragment read from that same object. Equality and hashing follow
 * constructor values, so two mutations with equal input compare equal.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ResumeScheduleMutation_ResponseAdapter
import tv.twitch.gql.adapter.ResumeScheduleMutation_VariablesAdapter
import tv.twitch.gql.fragment.ScheduleFragment
import tv.twitch.gql.selections.ResumeScheduleMutationSelections
import tv.twitch.gql.type.ResumeScheduleError
import tv.twitch.gql.type.ResumeScheduleInput

/**
 * Resumes a schedule
 */
class ResumeScheduleMutation(
  val input: ResumeScheduleInput,
) : Mutation<ResumeScheduleMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which writes `input` as the one variable the document
    // declares, typed as non-null `ResumeScheduleInput!`.
    ResumeScheduleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads a JSON object, and the parsed tree starts at
   * Data.
   */
  override fun adapter(): Adapter<Data> = ResumeScheduleMutation_ResponseAdapter.Data.obj()

  /**
   * Root field named data, typed as the schema's Mutation type; its selection set lists the fields
   * Apollo expects in the reply.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(ResumeScheduleMutationSelections.root).build()

  /**
   * The text defines every fragment that ScheduleFragment reaches, directly or through
   * ScheduleSegmentFragment, GameModelFragment and TagModelFragment, because each spread needs its
   * definition in the same document.
   */
  override fun document(): String =
      "mutation ResumeSchedule(${'$'}input: ResumeScheduleInput!) { resumeSchedule(input: ${'$'}input) { error schedule { __typename ...ScheduleFragment } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ScheduleSegmentFragment on ScheduleSegment { id startAt categories { __typename ...GameModelFragment } endAt isCancelled title hasReminder repeatEndsAfterCount baseSegmentID }  fragment ScheduleFragment on Schedule { id interruption { startAt endAt } segmentList { edges { node { __typename ...ScheduleSegmentFragment } } } }"

  /**
   * Fixed identifier returned as is; nothing here computes it.
   */
  override fun id(): String = "ec92cb0bf6150af6a5337b29526cfd1a530356ad32c2b46fca1acc237bce2c90"

  override fun name(): String = "ResumeSchedule"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResumeScheduleMutation) return false
    if (input != other.input) return false
    return true
  }

  /**
   * Matches equals, which compares only input.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "ResumeScheduleMutation(input=$input)"

  class Data(
    val resumeSchedule: ResumeSchedule?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (resumeSchedule != other.resumeSchedule) return false
      return true
    }

    /**
     * resumeSchedule may be null, and Kotlin's Any?.hashCode() gives 0 for null, so a Data without
     * a payload still hashes.
     */
    override fun hashCode(): Int = resumeSchedule.hashCode()

    override fun toString(): String = "Data(resumeSchedule=$resumeSchedule)"
  }

  /**
   * Payload of the resumeSchedule field; the document requests both error and schedule, and either
   * may be null.
   */
  class ResumeSchedule(
    val error: ResumeScheduleError?,
    val schedule: Schedule?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResumeSchedule) return false
      if (error != other.error) return false
      if (schedule != other.schedule) return false
      return true
    }

    /**
     * Usual 31-multiplier combination; a null field adds 0, so with error null and a schedule
     * hashing to 7 the result is 0*31+7 = 7.
     */
    override fun hashCode(): Int {
      var result = error.hashCode()
      result = result * 31 + schedule.hashCode()
      return result
    }

    override fun toString(): String = "ResumeSchedule(error=$error, schedule=$schedule)"
  }

  /**
   * Both fields are non-null here, unlike those of the parent ResumeSchedule.
   */
  class Schedule(
    val __typename: String,
    val scheduleFragment: ScheduleFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Schedule) return false
      if (__typename != other.__typename) return false
      if (scheduleFragment != other.scheduleFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + scheduleFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Schedule(__typename=$__typename, scheduleFragment=$scheduleFragment)"
  }

  companion object
}
