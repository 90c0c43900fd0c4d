/*
 * Turns the JSON response of the highlighted chat message mutation into nested data objects and
 * back. Data contains sendHighlightedChatMessage, which contains an optional error, which contains
 * an optional code handled by SendCopoMessageErrorCode_ResponseAdapter, the same code adapter the
 * subscriber-mode adapters use. Each fromJson reads its object's fields by name and hands nested
 * objects to the next adapter down, and each toJson writes those fields back in a fixed order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SendHighlightedMessageMutation
import tv.twitch.gql.type.SendCopoMessageErrorCode
import tv.twitch.gql.type.adapter.SendCopoMessageErrorCode_ResponseAdapter

object SendHighlightedMessageMutation_ResponseAdapter {
  object Data : Adapter<SendHighlightedMessageMutation.Data> {
    /**
     * selectName matches against this list, so the index 0 branch below depends on the name's
     * position here.
     */
    val RESPONSE_NAMES: List<String> = listOf("sendHighlightedChatMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendHighlightedMessageMutation.Data {
      var sendHighlightedChatMessage: SendHighlightedMessageMutation.SendHighlightedChatMessage? = null

      // The loop stops at the first selectName result not listed in the when, and an absent field
      // leaves the value null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sendHighlightedChatMessage = SendHighlightedMessageMutation_ResponseAdapter.SendHighlightedChatMessage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendHighlightedMessageMutation.Data(
        sendHighlightedChatMessage = sendHighlightedChatMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendHighlightedMessageMutation.Data,
    ) {
      writer.name("sendHighlightedChatMessage")
      SendHighlightedMessageMutation_ResponseAdapter.SendHighlightedChatMessage.obj().nullable().toJson(writer, customScalarAdapters, value.sendHighlightedChatMessage)
    }
  }

  object SendHighlightedChatMessage : Adapter<SendHighlightedMessageMutation.SendHighlightedChatMessage> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendHighlightedMessageMutation.SendHighlightedChatMessage {
      var error: SendHighlightedMessageMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested error object, while nullable() turns a JSON
          // null into a null field.
          0 -> error = SendHighlightedMessageMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendHighlightedMessageMutation.SendHighlightedChatMessage(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendHighlightedMessageMutation.SendHighlightedChatMessage,
    ) {
      writer.name("error")
      // error is written even when it is null.
      SendHighlightedMessageMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<SendHighlightedMessageMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendHighlightedMessageMutation.Error {
      var code: SendCopoMessageErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code is optional: nullable() lets a JSON null through as null, and a missing field
          // also leaves code null.
          0 -> code = SendCopoMessageErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendHighlightedMessageMutation.Error(
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendHighlightedMessageMutation.Error,
    ) {
      writer.name("code")
      // A null code is written out as a JSON null rather than skipped.
      SendCopoMessageErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }
}
