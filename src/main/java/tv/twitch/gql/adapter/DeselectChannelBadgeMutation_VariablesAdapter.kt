/*
 * Writes the variables of DeselectChannelBadgeMutation as one "input" key whose object value comes
 * from the DeselectChannelBadgeInput adapter. Parsing the variables is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeselectChannelBadgeMutation
import tv.twitch.gql.type.adapter.DeselectChannelBadgeInput_InputAdapter

object DeselectChannelBadgeMutation_VariablesAdapter : Adapter<DeselectChannelBadgeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeselectChannelBadgeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeselectChannelBadgeMutation,
  ) {
    // Only a name and a value are written here, so the caller must already have opened the
    // enclosing JSON object.
    writer.name("input")
    DeselectChannelBadgeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
