/*
 * Defines the mutation that sets a schedule reminder and returns both an error object and the
 * enabled flag. The input is serialized as $input by the variables adapter, and the response
 * adapter fills Data, then SetScheduleReminder, then Error, following the nesting of the selection
 * set in document(). rootField() carries the same selections for Apollo's compiled field handling.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import tv.twitch.gql.adapter.SetScheduleReminderMutation_ResponseAdapter
import tv.twitch.gql.adapter.SetScheduleReminderMutation_VariablesAdapter
import tv.twitch.gql.selections.SetScheduleReminderMutationSelections
import tv.twitch.gql.type.SetScheduleReminderErrorCode
import tv.twitch.gql.type.SetScheduleReminderInput

data class SetScheduleReminderMutation(
  val input: SetScheduleReminderInput,
) : Mutation<SetScheduleReminderMutation.Data> {
  override fun adapter(): Adapter<Data> = SetScheduleReminderMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(SetScheduleReminderMutationSelections.root).build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = SetScheduleReminderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The selection set asks for error { code message } and isEnabled, which matches the nested data
   * classes below.
   */
  override fun document(): String = "mutation SetScheduleReminderMutation(\$input: SetScheduleReminderInput!) { setScheduleReminder(input: \$input) { error { code message } isEnabled } }"

  override fun id(): String = "9c6e66e194fc2bfe3771a6027fc0c11e3069eee9d649cbc311b463323ae95edf"

  override fun name(): String = "SetScheduleReminderMutation"

  data class Data(
    val setScheduleReminder: SetScheduleReminder?,
  ) : Mutation.Data

  /**
   * Both fields are nullable, so a reply may carry an error, a flag, both or neither, and callers
   * must handle each case.
   */
  data class SetScheduleReminder(
    val error: Error?,
    val isEnabled: Boolean?,
  )

  /**
   * code is a non-null SetScheduleReminderErrorCode enum value whenever an error object is
   * present, while message may be null.
   */
  data class Error(
    val code: SetScheduleReminderErrorCode,
    val message: String?,
  )

  companion object
}
