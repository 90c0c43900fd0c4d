/*
 * Describes the UpdateWhisperSettings GraphQL mutation for the Apollo client. The single input
 * object is written as $input, and the reply is parsed into Data, then User with its login, then
 * WhisperSettings with two required flags. The operation name used by name() and the document is
 * UpdateWhisperSettings without the Mutation suffix, while toString uses the class name.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateWhisperSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateWhisperSettingsMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateWhisperSettingsMutationSelections
import tv.twitch.gql.type.UpdateWhisperSettingsInput

class UpdateWhisperSettingsMutation(
  val input: UpdateWhisperSettingsInput
) : Mutation<UpdateWhisperSettingsMutation.Data> {
  override fun id(): String = "35557b84c2431fa28cceccfe905ea045341412d4aa89f9cfe09e70a2c742ac4c"

  /**
   * Must equal the operation name written in document(), since the client sends both together.
   */
  override fun name(): String = "UpdateWhisperSettings"

  override fun document(): String =
      "mutation UpdateWhisperSettings(\$input: UpdateWhisperSettingsInput!) { updateWhisperSettings(input: \$input) { user { login whisperSettings { isWhisperBanned isBlockingWhispersFromStrangers } } } }"

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(UpdateWhisperSettingsMutationSelections.root).build()

  override fun adapter(): Adapter<Data> = UpdateWhisperSettingsMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateWhisperSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Compares and hashes by input alone, so equal inputs give equal mutations.
   */
  override fun equals(other: Any?): Boolean = this === other || other is UpdateWhisperSettingsMutation && input == other.input

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "UpdateWhisperSettingsMutation(input=$input)"

  data class Data(
    val updateWhisperSettings: UpdateWhisperSettings?
  ) : Mutation.Data

  data class UpdateWhisperSettings(
    val user: User?
  )

  data class User(
    val login: String,
    val whisperSettings: WhisperSettings?
  )

  /**
   * Both flags are non-null Booleans; only whisperSettings itself, user and updateWhisperSettings
   * may be null.
   */
  data class WhisperSettings(
    val isWhisperBanned: Boolean,
    val isBlockingWhispersFromStrangers: Boolean
  )

  companion object
}
