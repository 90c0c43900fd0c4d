/*
 * Writes the chat color mutation's single variable, input, as a nested JSON object through its
 * input-type adapter; reading variables is unsupported and throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateChatColorMutation
import tv.twitch.gql.type.adapter.UpdateChatColorInput_InputAdapter

object UpdateChatColorMutation_VariablesAdapter : Adapter<UpdateChatColorMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatColorMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateChatColorMutation,
  ) {
    // The key is always written, because input is not wrapped in Optional.
    writer.name("input")
    UpdateChatColorInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
