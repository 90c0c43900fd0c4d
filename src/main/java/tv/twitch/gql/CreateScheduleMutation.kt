/*
 * Describes the GraphQL mutation that sends a CreateScheduleInput and reads back the channel's id
 * with its schedule id, plus an optional error. serializeVariables writes the variables, and
 * adapter() parses the reply into Data, CreateSchedule, Channel and Schedule. rootField() exposes
 * the same selection tree for the compiled-field side of the client.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.CreateScheduleMutation_ResponseAdapter
import tv.twitch.gql.adapter.CreateScheduleMutation_VariablesAdapter
import tv.twitch.gql.selections.CreateScheduleMutationSelections
import tv.twitch.gql.type.CreateScheduleError
import tv.twitch.gql.type.CreateScheduleInput

class CreateScheduleMutation(
  val input: CreateScheduleInput,
) : Mutation<CreateScheduleMutation.Data> {

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    CreateScheduleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateScheduleMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type=tv.twitch.gql.type.Mutation.type)
  .selections(CreateScheduleMutationSelections.root)
  .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateScheduleMutation) return false
    // As in hashCode, only input is compared.
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "CreateScheduleMutation(input=$input)"

  data class Data(
    val createSchedule: CreateSchedule?,
  ) : Mutation.Data

  /**
   * Both fields are nullable, so a reply may carry a channel, an error, both or neither, and
   * callers check each one.
   */
  data class CreateSchedule(
    val channel: Channel?,
    val error: CreateScheduleError?,
  )

  data class Channel(
    val id: String,
    val schedule: Schedule?,
  )

  /**
   * Represents a broadcaster's schedule
   */
  data class Schedule(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String = "018d9c2164016d3655e55a5bc4ece768b9790526ad8d2eb5cfbda17358b209b4"

    const val OPERATION_DOCUMENT: String =
        "mutation CreateSchedule(\$input: CreateScheduleInput!) { createSchedule(input: \$input) { channel { id schedule { id } } error } }"

    /**
     * Must equal the operation name written in OPERATION_DOCUMENT, which here is CreateSchedule
     * rather than the class name.
     */
    val OPERATION_NAME: String = "CreateSchedule"
  }
}
