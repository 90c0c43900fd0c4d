/*
 * Serializes the variables of CreateUnbanRequestMutation as one "input" entry whose body comes
 * from CreateUnbanRequestInput_InputAdapter, and refuses to read variables back from JSON.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateUnbanRequestMutation
import tv.twitch.gql.type.adapter.CreateUnbanRequestInput_InputAdapter

object CreateUnbanRequestMutation_VariablesAdapter : Adapter<CreateUnbanRequestMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUnbanRequestMutation {
    // Variables are only ever written, so this direction always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateUnbanRequestMutation,
  ) {
    // Only a name/value pair is written, so the caller must already have opened the enclosing
    // object.
    writer.name("input")
    CreateUnbanRequestInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
