package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UpdateChatColorMutation

object UpdateChatColorMutation_VariablesAdapter : Adapter<UpdateChatColorMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatColorMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateChatColorMutation,
  ) {
    writer.name("input")
    UNKNOWN_ADAPTER_UpdateChatColorInput.toJson(writer, customScalarAdapters, value.input)
  }
}
