/*
 * Produces the JSON variables for SetReadableChatColorsPreferenceMutation as a single "input"
 * field. SetReadableChatColorsEnabledInput_InputAdapter writes the field's value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetReadableChatColorsPreferenceMutation
import tv.twitch.gql.type.adapter.SetReadableChatColorsEnabledInput_InputAdapter

object SetReadableChatColorsPreferenceMutation_VariablesAdapter : Adapter<SetReadableChatColorsPreferenceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetReadableChatColorsPreferenceMutation {
    // Variables are write-only, so parsing them is refused with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetReadableChatColorsPreferenceMutation,
  ) {
    // Writes just the "input" pair, so the caller must already have an object open on the writer.
    writer.name("input")
    SetReadableChatColorsEnabledInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
