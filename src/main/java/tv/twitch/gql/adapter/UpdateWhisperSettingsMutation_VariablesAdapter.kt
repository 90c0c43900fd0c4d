/*
 * Serializes the single input variable of the whisper-settings mutation through
 * UpdateWhisperSettingsInput_InputAdapter inside a nested object. Reading is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateWhisperSettingsMutation
import tv.twitch.gql.type.adapter.UpdateWhisperSettingsInput_InputAdapter

object UpdateWhisperSettingsMutation_VariablesAdapter : Adapter<UpdateWhisperSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperSettingsMutation {
    // Variables go only from model to JSON, so parsing throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateWhisperSettingsMutation,
  ) {
    writer.name("input")
    // obj() wraps the input's fields in their own object under the input name, inside an object
    // the caller has already opened.
    UpdateWhisperSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
