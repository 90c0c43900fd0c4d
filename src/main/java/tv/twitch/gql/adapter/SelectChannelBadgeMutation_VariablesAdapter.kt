/*
 * Writes the variables of a SelectChannelBadgeMutation as one JSON field named input, with the
 * nested object written by SelectChannelBadgeInput_InputAdapter. Reading is refused, so the
 * adapter only works in the serialising direction.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SelectChannelBadgeMutation
import tv.twitch.gql.type.adapter.SelectChannelBadgeInput_InputAdapter

object SelectChannelBadgeMutation_VariablesAdapter : Adapter<SelectChannelBadgeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectChannelBadgeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelectChannelBadgeMutation,
  ) {
    // Only a name and a value are emitted here, so the caller must already have opened the
    // enclosing JSON object.
    writer.name("input")
    SelectChannelBadgeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
