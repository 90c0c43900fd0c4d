/*
 * Decodes and encodes the JSON response of the cheer mutation through three nested adapters. Data
 * holds sendCheer, sendCheer holds an optional validationError, and validationError holds a
 * required code decoded by SendCheerValidationErrorCode_ResponseAdapter. Each fromJson scans its
 * object's fields by name and delegates nested objects to the adapter below, and each toJson
 * writes the same fields in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SendCheerMutation
import tv.twitch.gql.type.SendCheerValidationErrorCode
import tv.twitch.gql.type.adapter.SendCheerValidationErrorCode_ResponseAdapter

object SendCheerMutation_ResponseAdapter {
  object Data : Adapter<SendCheerMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sendCheer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCheerMutation.Data {
      var sendCheer: SendCheerMutation.SendCheer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sendCheer = SendCheerMutation_ResponseAdapter.SendCheer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendCheerMutation.Data(
        sendCheer = sendCheer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendCheerMutation.Data,
    ) {
      writer.name("sendCheer")
      SendCheerMutation_ResponseAdapter.SendCheer.obj().nullable().toJson(writer, customScalarAdapters, value.sendCheer)
    }
  }

  object SendCheer : Adapter<SendCheerMutation.SendCheer> {
    val RESPONSE_NAMES: List<String> = listOf("validationError")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCheerMutation.SendCheer {
      var validationError: SendCheerMutation.ValidationError? = null

      // If the JSON has no validationError field, the loop still ends normally and the SendCheer
      // is built with validationError null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null validationError into null without invoking the
          // ValidationError adapter.
          0 -> validationError = SendCheerMutation_ResponseAdapter.ValidationError.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendCheerMutation.SendCheer(
        validationError = validationError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendCheerMutation.SendCheer,
    ) {
      writer.name("validationError")
      SendCheerMutation_ResponseAdapter.ValidationError.obj().nullable().toJson(writer, customScalarAdapters, value.validationError)
    }
  }

  object ValidationError : Adapter<SendCheerMutation.ValidationError> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCheerMutation.ValidationError {
      var code: SendCheerValidationErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code adapter is not wrapped in nullable(), so no null mapping happens before the
          // enum adapter reads the value.
          0 -> code = SendCheerValidationErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A validation error object with no code field makes code!! throw NullPointerException, so
      // every ValidationError that is built has a code.
      return SendCheerMutation.ValidationError(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendCheerMutation.ValidationError,
    ) {
      writer.name("code")
      // code is non-null on the model, so it is written directly without a nullable() wrapper.
      SendCheerValidationErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
