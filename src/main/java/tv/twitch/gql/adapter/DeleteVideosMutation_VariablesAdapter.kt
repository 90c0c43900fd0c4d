/*
 * Writes the variables of DeleteVideosMutation as JSON: a single "input" key whose value the
 * DeleteVideosInput adapter writes as an object. Reading the variables back is not supported.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteVideosMutation
import tv.twitch.gql.type.adapter.DeleteVideosInput_InputAdapter

object DeleteVideosMutation_VariablesAdapter : Adapter<DeleteVideosMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteVideosMutation {
    // Variables only go out to JSON, so any attempt to parse them throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteVideosMutation,
  ) {
    writer.name("input")
    DeleteVideosInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
