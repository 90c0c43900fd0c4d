/*
 * Writes the raid-creation mutation's variables as one "input" key whose value comes from the raid
 * input adapter. The reverse direction is not supported: fromJson always throws
 * IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateRaidMutation
import tv.twitch.gql.type.adapter.CreateRaidInput_InputAdapter

object CreateRaidMutation_VariablesAdapter : Adapter<CreateRaidMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRaidMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateRaidMutation,
  ) {
    // obj() wraps the input fields in their own braces inside the already-open variables object.
    writer.name("input")
    CreateRaidInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
