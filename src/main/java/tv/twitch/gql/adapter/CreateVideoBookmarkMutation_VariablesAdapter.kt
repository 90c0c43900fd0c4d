/*
 * Serializes the variables of CreateVideoBookmarkMutation as one "input" entry whose body comes
 * from CreateVideoBookmarkInput_InputAdapter, and refuses to read variables back from JSON.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateVideoBookmarkMutation
import tv.twitch.gql.type.adapter.CreateVideoBookmarkInput_InputAdapter

object CreateVideoBookmarkMutation_VariablesAdapter : Adapter<CreateVideoBookmarkMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVideoBookmarkMutation {
    // Variables are only ever written, so this direction always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateVideoBookmarkMutation,
  ) {
    // Only a name/value pair is written, so the caller must already have opened the enclosing
    // object.
    writer.name("input")
    CreateVideoBookmarkInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
