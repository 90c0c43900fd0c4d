/*
 * Serialises the variables of a SendHighlightedMessageMutation as a single input field whose
 * object is written by SendHighlightedChatMessageInput_InputAdapter. fromJson always throws
 * IllegalStateException, so these variables cannot be parsed back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SendHighlightedMessageMutation
import tv.twitch.gql.type.adapter.SendHighlightedChatMessageInput_InputAdapter

object SendHighlightedMessageMutation_VariablesAdapter : Adapter<SendHighlightedMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendHighlightedMessageMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendHighlightedMessageMutation,
  ) {
    // Because only a name and a value are written here, the caller has to open and close the
    // surrounding JSON object.
    writer.name("input")
    SendHighlightedChatMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
