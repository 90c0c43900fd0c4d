/*
 * Converts the whisper mutation's JSON response to and from nested data objects. Data holds
 * sendWhisper, which holds two optional parts, error and message. An Error carries a required code
 * from SendWhisperErrorCode_ResponseAdapter, and a Message carries a required id string. Each
 * fromJson collects fields by name, delegates nested objects to the adapter below and then builds
 * its value, and each toJson writes the same fields in list order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SendWhisperMutation
import tv.twitch.gql.type.SendWhisperErrorCode
import tv.twitch.gql.type.adapter.SendWhisperErrorCode_ResponseAdapter

object SendWhisperMutation_ResponseAdapter {
  object Data : Adapter<SendWhisperMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sendWhisper")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendWhisperMutation.Data {
      var sendWhisper: SendWhisperMutation.SendWhisper? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sendWhisper = SendWhisperMutation_ResponseAdapter.SendWhisper.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendWhisperMutation.Data(
        sendWhisper = sendWhisper
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendWhisperMutation.Data,
    ) {
      writer.name("sendWhisper")
      SendWhisperMutation_ResponseAdapter.SendWhisper.obj().nullable().toJson(writer, customScalarAdapters, value.sendWhisper)
    }
  }

  object SendWhisper : Adapter<SendWhisperMutation.SendWhisper> {
    /**
     * error has index 0 and message has index 1, and the when branches in fromJson rely on this
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendWhisperMutation.SendWhisper {
      var error: SendWhisperMutation.Error? = null
      var message: SendWhisperMutation.Message? = null

      // Either field may be absent or null, so both variables start null and a SendWhisper with
      // neither part can be built.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each nested adapter is wrapped by obj() for the object braces and by nullable() so
          // that a JSON null skips the inner adapter.
          0 -> error = SendWhisperMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> message = SendWhisperMutation_ResponseAdapter.Message.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendWhisperMutation.SendWhisper(
        error = error,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendWhisperMutation.SendWhisper,
    ) {
      writer.name("error")
      // error and message are always both written, each as a JSON null when it is absent on the
      // value.
      SendWhisperMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("message")
      SendWhisperMutation_ResponseAdapter.Message.obj().nullable().toJson(writer, customScalarAdapters, value.message)
    }
  }

  object Error : Adapter<SendWhisperMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendWhisperMutation.Error {
      var code: SendWhisperErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is called without nullable(), so the code is not treated as optional
          // here.
          0 -> code = SendWhisperErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An error object lacking a code field makes code!! throw NullPointerException, so no Error
      // exists without a code.
      return SendWhisperMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendWhisperMutation.Error,
    ) {
      writer.name("code")
      SendWhisperErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Message : Adapter<SendWhisperMutation.Message> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendWhisperMutation.Message {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used without nullable(), so the id is read as a required string.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If no id was read, id!! throws NullPointerException, which propagates up through the
      // SendWhisper and Data adapters.
      return SendWhisperMutation.Message(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendWhisperMutation.Message,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
