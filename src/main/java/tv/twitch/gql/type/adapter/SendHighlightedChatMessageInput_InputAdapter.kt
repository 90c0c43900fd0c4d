/*
 * Writes a SendHighlightedChatMessageInput with the same four required keys, in the same order, as
 * the subscriber-mode chat input: "channelID", an integer "cost", "message" and "transactionID".
 * fromJson always throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SendHighlightedChatMessageInput

object SendHighlightedChatMessageInput_InputAdapter : Adapter<SendHighlightedChatMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendHighlightedChatMessageInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendHighlightedChatMessageInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    // cost goes out as an unchecked JSON integer. Any range rule is not enforced in this adapter.
    writer.name("cost")
    IntAdapter.toJson(writer, customScalarAdapters, value.cost)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("transactionID")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionID)
  }
}
