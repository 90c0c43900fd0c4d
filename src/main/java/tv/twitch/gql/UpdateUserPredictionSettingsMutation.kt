/*
 * Defines a GraphQL mutation that sends an UpdateUserPredictionSettingsInput and reads back only
 * an optional error code. No updated settings come back. serializeVariables writes the input as
 * the single variable "input", and adapter() reads the reply into Data, then
 * UpdateUserPredictionSettings, then Error. Equality and hashing follow the input for the mutation
 * and the field values for each reply class.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateUserPredictionSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateUserPredictionSettingsMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateUserPredictionSettingsMutationSelections
import tv.twitch.gql.type.UpdateUserPredictionSettingsErrorCode
import tv.twitch.gql.type.UpdateUserPredictionSettingsInput

class UpdateUserPredictionSettingsMutation(
  val input: UpdateUserPredictionSettingsInput,
) : Mutation<UpdateUserPredictionSettingsMutation.Data> {
  override fun id(): String = "a45691562fa792a2c4f7791d27e50991bb9fe43aaca7e92f2f3cc32bea62e6fd"

  /**
   * Only error { code } is selected, so a call with no reported error arrives as an
   * UpdateUserPredictionSettings whose error is null. No fragments are used, so no fragment
   * definitions follow.
   */
  override fun document(): String =
      "mutation UpdateUserPredictionSettingsMutation(${'$'}input: UpdateUserPredictionSettingsInput!) {" +
      " updateUserPredictionSettings(input: ${'$'}input) { error { code } } }"

  override fun name(): String = "UpdateUserPredictionSettingsMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    UpdateUserPredictionSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateUserPredictionSettingsMutation_ResponseAdapter.Data
      .obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(UpdateUserPredictionSettingsMutationSelections.root)
    .build()

  override fun equals(other: Any?): Boolean = other is UpdateUserPredictionSettingsMutation &&
      input == other.input

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "UpdateUserPredictionSettingsMutation(input=$input)"

  /**
   * A null updateUserPredictionSettings is a different case from a present object with a null
   * error, and callers should treat the two apart.
   */
  class Data(
    val updateUserPredictionSettings: UpdateUserPredictionSettings?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean = other is Data &&
        updateUserPredictionSettings == other.updateUserPredictionSettings

    override fun hashCode(): Int = updateUserPredictionSettings.hashCode()

    override fun toString(): String = "Data(updateUserPredictionSettings=$updateUserPredictionSettings)"
  }

  /**
   * When this object is present and error is null, the reply reports no error.
   */
  class UpdateUserPredictionSettings(
    val error: Error?,
  ) {
    override fun equals(other: Any?): Boolean = other is UpdateUserPredictionSettings &&
        error == other.error

    /**
     * Kotlin's hashCode() on a null receiver returns 0, so a reply without an error hashes to 0.
     */
    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "UpdateUserPredictionSettings(error=$error)"
  }

  /**
   * Codes here come from UpdateUserPredictionSettingsErrorCode, a different type from the
   * UpdateUserErrorCode used by the user mutations.
   */
  class Error(
    val code: UpdateUserPredictionSettingsErrorCode,
  ) {
    override fun equals(other: Any?): Boolean = other is Error &&
        code == other.code

    override fun hashCode(): Int = code.hashCode()

    override fun toString(): String = "Error(code=$code)"
  }

  /**
   * This empty object exists as UpdateUserPredictionSettingsMutation.Companion, which extension
   * functions can target.
   */
  companion object
}
