/*
 * Writes the clip-creation mutation's variables as a single "input" key whose value is the input
 * object, wrapped by obj() so that it gets its own braces. Reading the variables back is always
 * refused with an IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateClipMutation
import tv.twitch.gql.type.adapter.CreateClipInput_InputAdapter

object CreateClipMutation_VariablesAdapter : Adapter<CreateClipMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateClipMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateClipMutation,
  ) {
    // The caller must already have opened the variables object, because only the key and its value
    // are written here.
    writer.name("input")
    CreateClipInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
