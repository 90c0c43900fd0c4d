/*
 * Decodes and encodes the response of StartAdMutation through three nested adapters. Data wraps a
 * nullable startAd, startAd wraps a nullable error, and the error carries a required
 * StartAdErrorCode. Each level reads only its listed names with selectName, passes nested objects
 * through obj() and nullable(), and writes them back in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.StartAdMutation
import tv.twitch.gql.type.StartAdErrorCode
import tv.twitch.gql.type.adapter.StartAdErrorCode_ResponseAdapter

object StartAdMutation_ResponseAdapter {
  object Data : Adapter<StartAdMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("startAd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartAdMutation.Data {
      var startAd: StartAdMutation.StartAd? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent startAd gives Data(startAd = null).
          0 -> startAd = StartAdMutation_ResponseAdapter.StartAd.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StartAdMutation.Data(
        startAd = startAd
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartAdMutation.Data,
    ) {
      writer.name("startAd")
      StartAdMutation_ResponseAdapter.StartAd.obj().nullable().toJson(writer, customScalarAdapters, value.startAd)
    }
  }

  object StartAd : Adapter<StartAdMutation.StartAd> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartAdMutation.StartAd {
      var error: StartAdMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error is nullable, so a startAd object without it decodes with error = null.
          0 -> error = StartAdMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StartAdMutation.StartAd(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartAdMutation.StartAd,
    ) {
      // The error key is written on every call, as a JSON null when there is no error.
      writer.name("error")
      StartAdMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<StartAdMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartAdMutation.Error {
      var code: StartAdErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code is an enum read as a bare JSON value, so it goes through the enum adapter
          // directly, without obj().
          0 -> code = StartAdErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required: an error object lacking it leaves the variable null, and the !! throws
      // NullPointerException here.
      return StartAdMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartAdMutation.Error,
    ) {
      writer.name("code")
      // The enum is written through the same adapter that decodes it, so encoding and decoding use
      // one mapping.
      StartAdErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
