/*
 * Serializes the single variable of StartAdMutation, writing input as a nested object through
 * StartAdInput_InputAdapter wrapped in obj(). It cannot decode variables.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.StartAdMutation
import tv.twitch.gql.type.adapter.StartAdInput_InputAdapter

object StartAdMutation_VariablesAdapter : Adapter<StartAdMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartAdMutation {
    // Throws on every call, because variables go only into requests and no response path decodes
    // them.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StartAdMutation,
  ) {
    writer.name("input")
    StartAdInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
