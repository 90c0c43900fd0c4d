/*
 * Writes the two string variables of the chat-message deletion mutation into a JSON object that
 * the caller has already opened: channelID first, then messageID. The adapter refuses to read them
 * back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.DeleteChatMessageMutation

object DeleteChatMessageMutation_VariablesAdapter : Adapter<DeleteChatMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteChatMessageMutation {
    // Variables only ever flow out into a request, so parsing them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteChatMessageMutation,
  ) {
    // StringAdapter takes a non-null String, so both IDs must be set. The order of these calls
    // fixes the key order in the request body.
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("messageID")
    StringAdapter.toJson(writer, customScalarAdapters, value.messageID)
  }
}
