/*
 * Converts the delete-chat-message mutation response between JSON and its models. Data reads the
 * optional deleteChatMessage object and passes it to the DeleteChatMessage adapter, which reads
 * one status code through the response adapter for the DeleteChatMessageStatusCode enum. Reading
 * and writing use the same key names.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteChatMessageMutation
import tv.twitch.gql.type.DeleteChatMessageStatusCode
import tv.twitch.gql.type.adapter.DeleteChatMessageStatusCode_ResponseAdapter

object DeleteChatMessageMutation_ResponseAdapter {
  object Data : Adapter<DeleteChatMessageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteChatMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteChatMessageMutation.Data {
      var deleteChatMessage: DeleteChatMessageMutation.DeleteChatMessage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only an object reaches the nested adapter; a JSON null or a missing key leaves
          // deleteChatMessage null.
          0 -> deleteChatMessage = DeleteChatMessageMutation_ResponseAdapter.DeleteChatMessage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteChatMessageMutation.Data(
        deleteChatMessage = deleteChatMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteChatMessageMutation.Data,
    ) {
      writer.name("deleteChatMessage")
      // Written even when null, so the key always appears in the output.
      DeleteChatMessageMutation_ResponseAdapter.DeleteChatMessage.obj().nullable().toJson(writer, customScalarAdapters, value.deleteChatMessage)
    }
  }

  object DeleteChatMessage : Adapter<DeleteChatMessageMutation.DeleteChatMessage> {
    val RESPONSE_NAMES: List<String> = listOf("responseCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteChatMessageMutation.DeleteChatMessage {
      var responseCode: DeleteChatMessageStatusCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The status code is decoded by its own enum response adapter rather than as a plain
          // string.
          0 -> responseCode = DeleteChatMessageStatusCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // responseCode is required: if its key never appears, the !! throws NullPointerException.
      return DeleteChatMessageMutation.DeleteChatMessage(
        responseCode = responseCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteChatMessageMutation.DeleteChatMessage,
    ) {
      writer.name("responseCode")
      // Uses the same enum adapter as fromJson, so a written status code reads back as the same
      // value.
      DeleteChatMessageStatusCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.responseCode)
    }
  }
}
