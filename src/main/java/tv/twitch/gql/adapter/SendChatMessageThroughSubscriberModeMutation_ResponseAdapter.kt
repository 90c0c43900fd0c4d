/*
 * Maps the JSON response of the subscriber-mode chat send mutation to nested data objects and
 * back. Data wraps sendChatMessageThroughSubscriberMode, which wraps an optional error, which
 * carries an optional code decoded by SendCopoMessageErrorCode_ResponseAdapter. Reading goes
 * top-down: each fromJson picks fields by name, delegates the nested object to the adapter one
 * level below, then constructs its value. toJson mirrors this and writes every field, nulls
 * included.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SendChatMessageThroughSubscriberModeMutation
import tv.twitch.gql.type.SendCopoMessageErrorCode
import tv.twitch.gql.type.adapter.SendCopoMessageErrorCode_ResponseAdapter

object SendChatMessageThroughSubscriberModeMutation_ResponseAdapter {
  object Data : Adapter<SendChatMessageThroughSubscriberModeMutation.Data> {
    /**
     * selectName returns 0 for sendChatMessageThroughSubscriberMode, the only name listed, and the
     * when reacts to no other index.
     */
    val RESPONSE_NAMES: List<String> = listOf("sendChatMessageThroughSubscriberMode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendChatMessageThroughSubscriberModeMutation.Data {
      var sendChatMessageThroughSubscriberMode: SendChatMessageThroughSubscriberModeMutation.SendChatMessageThroughSubscriberMode? = null

      // Reading continues until selectName yields a result outside the listed indexes. If the
      // field never appears, the Data is built with a null value rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sendChatMessageThroughSubscriberMode = SendChatMessageThroughSubscriberModeMutation_ResponseAdapter.SendChatMessageThroughSubscriberMode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendChatMessageThroughSubscriberModeMutation.Data(
        sendChatMessageThroughSubscriberMode = sendChatMessageThroughSubscriberMode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendChatMessageThroughSubscriberModeMutation.Data,
    ) {
      writer.name("sendChatMessageThroughSubscriberMode")
      SendChatMessageThroughSubscriberModeMutation_ResponseAdapter.SendChatMessageThroughSubscriberMode.obj().nullable().toJson(writer, customScalarAdapters, value.sendChatMessageThroughSubscriberMode)
    }
  }

  object SendChatMessageThroughSubscriberMode : Adapter<SendChatMessageThroughSubscriberModeMutation.SendChatMessageThroughSubscriberMode> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendChatMessageThroughSubscriberModeMutation.SendChatMessageThroughSubscriberMode {
      var error: SendChatMessageThroughSubscriberModeMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null for error into a null field before the Error adapter is
          // reached.
          0 -> error = SendChatMessageThroughSubscriberModeMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendChatMessageThroughSubscriberModeMutation.SendChatMessageThroughSubscriberMode(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendChatMessageThroughSubscriberModeMutation.SendChatMessageThroughSubscriberMode,
    ) {
      writer.name("error")
      // The error field is always written, as null when value.error is null.
      SendChatMessageThroughSubscriberModeMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<SendChatMessageThroughSubscriberModeMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendChatMessageThroughSubscriberModeMutation.Error {
      var code: SendCopoMessageErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Here the code adapter is wrapped in nullable(), so a null code is accepted and an
          // Error can be built with code still null, unlike the cheer and whisper error codes in
          // the other adapters.
          0 -> code = SendCopoMessageErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendChatMessageThroughSubscriberModeMutation.Error(
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendChatMessageThroughSubscriberModeMutation.Error,
    ) {
      writer.name("code")
      // Writing mirrors reading: a null code is emitted as a JSON null through the nullable()
      // wrapper.
      SendCopoMessageErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }
}
