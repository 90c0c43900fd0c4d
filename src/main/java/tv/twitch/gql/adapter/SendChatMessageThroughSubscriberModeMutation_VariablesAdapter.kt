/*
 * Produces the JSON variables for SendChatMessageThroughSubscriberModeMutation by writing its
 * input under the name input, with the object content supplied by
 * SendChatMessageThroughSubscriberModeInput_InputAdapter. fromJson only throws, so this adapter is
 * never used for reading.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SendChatMessageThroughSubscriberModeMutation
import tv.twitch.gql.type.adapter.SendChatMessageThroughSubscriberModeInput_InputAdapter

object SendChatMessageThroughSubscriberModeMutation_VariablesAdapter : Adapter<SendChatMessageThroughSubscriberModeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendChatMessageThroughSubscriberModeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendChatMessageThroughSubscriberModeMutation,
  ) {
    // No beginObject or endObject call happens here, so the caller owns the surrounding JSON
    // object.
    writer.name("input")
    SendChatMessageThroughSubscriberModeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
