/*
 * Defines the mutation that turns the readable chat colors preference on or off and returns the
 * resulting flag. The input object goes through the variables adapter as $input, and the reply is
 * decoded by the response adapter into Data holding a nullable SetReadableChatColorsEnabled.
 * document(), id() and name() identify the operation to the server, and rootField() gives the same
 * selections rooted at the Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import tv.twitch.gql.adapter.SetReadableChatColorsPreferenceMutation_ResponseAdapter
import tv.twitch.gql.adapter.SetReadableChatColorsPreferenceMutation_VariablesAdapter
import tv.twitch.gql.selections.SetReadableChatColorsPreferenceMutationSelections
import tv.twitch.gql.type.SetReadableChatColorsEnabledInput

data class SetReadableChatColorsPreferenceMutation(
  val input: SetReadableChatColorsEnabledInput,
) : Mutation<SetReadableChatColorsPreferenceMutation.Data> {
  override fun adapter(): Adapter<Data> = SetReadableChatColorsPreferenceMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(SetReadableChatColorsPreferenceMutationSelections.root).build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = SetReadableChatColorsPreferenceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The operation is named SetReadableChatColorsPreference, without the Mutation suffix the class
   * carries, and name() returns that same string. Escaping the dollar sign keeps $input as literal
   * text.
   */
  override fun document(): String =
      "mutation SetReadableChatColorsPreference(\$input: SetReadableChatColorsEnabledInput!) { setReadableChatColorsEnabled(input: \$input) { isReadableChatColorsEnabled } }"

  override fun id(): String = "80cd2f74edf155af97b2c158658c2a7fec647c68bc10db761a02b55162ad9cc7"

  override fun name(): String = "SetReadableChatColorsPreference"

  /**
   * A null payload decodes without error, but when present, isReadableChatColorsEnabled must be a
   * non-null Boolean.
   */
  data class Data(
    val setReadableChatColorsEnabled: SetReadableChatColorsEnabled?,
  ) : Mutation.Data

  data class SetReadableChatColorsEnabled(
    val isReadableChatColorsEnabled: Boolean,
  )

  companion object
}
