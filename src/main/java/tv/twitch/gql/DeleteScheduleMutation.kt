/*
 * Describes the DeleteSchedule GraphQL mutation for Apollo Kotlin, which sends a
 * DeleteScheduleInput and reads back only an optional error value. Variables go out through the
 * variables adapter, and the reply comes back through the response adapter as Data. rootField
 * gives the same selection tree, rooted at the Mutation type, built from the generated selections.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.DeleteScheduleMutation_ResponseAdapter
import tv.twitch.gql.adapter.DeleteScheduleMutation_VariablesAdapter
import tv.twitch.gql.selections.DeleteScheduleMutationSelections
import tv.twitch.gql.type.DeleteScheduleError
import tv.twitch.gql.type.DeleteScheduleInput

data class DeleteScheduleMutation(
  val input: DeleteScheduleInput
) : Mutation<DeleteScheduleMutation.Data> {
  override fun id(): String = "fca84f7057a9744d0b73fcd0bc94da64242990d629993f9a73d1893bd503ab09"

  override fun document(): String =
      "mutation DeleteSchedule(${'$'}input: DeleteScheduleInput!) { deleteSchedule(input: ${'$'}input) { error } }"

  /**
   * Matches the operation name inside document(), which differs from the Kotlin class name.
   */
  override fun name(): String = "DeleteSchedule"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    DeleteScheduleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter as an object adapter for the reply's data object.
   */
  override fun adapter(): Adapter<Data> = DeleteScheduleMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(DeleteScheduleMutationSelections.root).build()

  data class Data(
    val deleteSchedule: DeleteSchedule?
  ) : Mutation.Data

  data class DeleteSchedule(
    val error: DeleteScheduleError?
  )

  companion object
}
