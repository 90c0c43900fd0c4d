/*
 * Reads and writes the response of RecordAdEventMutation: Data holds a nullable recordAdEvent,
 * which holds a nullable error, whose code is a required RecordAdEventErrorCode. Each parent wraps
 * its child adapter in obj().nullable(), so braces and JSON null are handled before the child's
 * fromJson runs, and toJson uses the same chain in reverse. A null error means the response
 * carried no error object; when an error object is present, its code must be there too.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RecordAdEventMutation
import tv.twitch.gql.type.RecordAdEventErrorCode
import tv.twitch.gql.type.adapter.RecordAdEventErrorCode_ResponseAdapter

object RecordAdEventMutation_ResponseAdapter {
  object Data : Adapter<RecordAdEventMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("recordAdEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordAdEventMutation.Data {
      var recordAdEvent: RecordAdEventMutation.RecordAdEvent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null recordAdEvent skips the RecordAdEvent adapter and stays null.
          0 -> recordAdEvent = RecordAdEventMutation_ResponseAdapter.RecordAdEvent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecordAdEventMutation.Data(
        recordAdEvent = recordAdEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecordAdEventMutation.Data,
    ) {
      writer.name("recordAdEvent")
      RecordAdEventMutation_ResponseAdapter.RecordAdEvent.obj().nullable().toJson(writer, customScalarAdapters, value.recordAdEvent)
    }
  }

  object RecordAdEvent : Adapter<RecordAdEventMutation.RecordAdEvent> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordAdEventMutation.RecordAdEvent {
      var error: RecordAdEventMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error stays null both when the field is JSON null and when it is absent, so the two
          // cases cannot be told apart afterwards.
          0 -> error = RecordAdEventMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecordAdEventMutation.RecordAdEvent(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecordAdEventMutation.RecordAdEvent,
    ) {
      writer.name("error")
      RecordAdEventMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<RecordAdEventMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordAdEventMutation.Error {
      var code: RecordAdEventErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is called directly, without nullable(), because code is required in
          // this model.
          0 -> code = RecordAdEventErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is declared non-null in Error, so an error object missing its code field throws
      // NullPointerException here.
      return RecordAdEventMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecordAdEventMutation.Error,
    ) {
      writer.name("code")
      RecordAdEventErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
