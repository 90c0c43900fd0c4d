/*
 * Writes the single input variable of UnblockUserMutation by handing the whole input object to
 * UnblockUserInput_InputAdapter, and refuses to parse variables.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnblockUserMutation
import tv.twitch.gql.type.adapter.UnblockUserInput_InputAdapter

object UnblockUserMutation_VariablesAdapter : Adapter<UnblockUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserMutation {
    // Input variables are never read back, so this throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnblockUserMutation,
  ) {
    writer.name("input")
    // obj() opens and closes the nested JSON object around whatever fields the input adapter
    // writes.
    UnblockUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
