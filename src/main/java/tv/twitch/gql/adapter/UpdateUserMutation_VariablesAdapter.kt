/*
 * Serializes the single input variable of the user-update mutation. It delegates the input's
 * fields to UpdateUserInput_InputAdapter inside a nested object, and refuses to parse.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateUserMutation
import tv.twitch.gql.type.adapter.UpdateUserInput_InputAdapter

object UpdateUserMutation_VariablesAdapter : Adapter<UpdateUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation {
    // Variables are write-only, so reading them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserMutation,
  ) {
    writer.name("input")
    // obj() begins and ends the nested object around whatever fields UpdateUserInput_InputAdapter
    // writes for value.input.
    UpdateUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
