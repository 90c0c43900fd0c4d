/*
 * Reads and writes the JSON response of PublishClipMutation through three nested adapters: Data
 * holds a nullable publishClip, PublishClip holds a nullable error, and Error holds a nullable
 * message. Each fromJson scans the object's keys with selectName against RESPONSE_NAMES and stops
 * at -1. Each toJson writes the same keys back through obj().nullable() wrappers, so a JSON null
 * at any level becomes null rather than an error.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PublishClipMutation

object PublishClipMutation_ResponseAdapter {
  object Data : Adapter<PublishClipMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("publishClip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClipMutation.Data {
      var publishClip: PublishClipMutation.PublishClip? = null

      // Every field at every level here is nullable, so a missing key and a JSON null both end up
      // as null, and no level of this response fails on absent data.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> publishClip = PublishClipMutation_ResponseAdapter.PublishClip.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PublishClipMutation.Data(
        publishClip = publishClip
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PublishClipMutation.Data,
    ) {
      writer.name("publishClip")
      PublishClipMutation_ResponseAdapter.PublishClip.obj().nullable().toJson(writer, customScalarAdapters, value.publishClip)
    }
  }

  object PublishClip : Adapter<PublishClipMutation.PublishClip> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClipMutation.PublishClip {
      var error: PublishClipMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets Error.fromJson with the start and end of the nested object, and
          // nullable() returns null for a JSON null before that happens.
          0 -> error = PublishClipMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PublishClipMutation.PublishClip(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PublishClipMutation.PublishClip,
    ) {
      writer.name("error")
      // A null error is still written, as the key error with a JSON null value.
      PublishClipMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<PublishClipMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClipMutation.Error {
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // message may be JSON null and is passed through as null.
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PublishClipMutation.Error(
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PublishClipMutation.Error,
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
