/*
 * Parses and writes the clip update mutation response: Data wraps a nullable updateClip, which
 * carries a required clip with its title and an optional error with its message. Each fromJson
 * scans its object with selectName and hands each known key to the adapter for its type. toJson
 * writes the same keys back in the same order. Required fields are enforced by !! only after the
 * scan, so a missing required value fails with a NullPointerException once its object has been
 * read.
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
import tv.twitch.gql.UpdateClipMutation

object UpdateClipMutation_ResponseAdapter {
  object Data : Adapter<UpdateClipMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateClip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateClipMutation.Data {
      var updateClip: UpdateClipMutation.UpdateClip? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateClip = UpdateClipMutation_ResponseAdapter.UpdateClip.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateClipMutation.Data(
        updateClip = updateClip
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateClipMutation.Data,
    ) {
      writer.name("updateClip")
      UpdateClipMutation_ResponseAdapter.UpdateClip.obj().nullable().toJson(writer, customScalarAdapters, value.updateClip)
    }
  }

  object UpdateClip : Adapter<UpdateClipMutation.UpdateClip> {
    /**
     * Index 0 fills clip and index 1 fills error in the when below, so the list order and the
     * branches must stay aligned.
     */
    val RESPONSE_NAMES: List<String> = listOf("clip", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateClipMutation.UpdateClip {
      var clip: UpdateClipMutation.Clip? = null
      var error: UpdateClipMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // clip is not wrapped with nullable(), so the reader expects an object here rather than
          // a JSON null.
          0 -> clip = UpdateClipMutation_ResponseAdapter.Clip.obj().fromJson(reader, customScalarAdapters)
          // error may be null or absent; either case leaves error null.
          1 -> error = UpdateClipMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // clip!! throws NullPointerException if the response had no clip key.
      return UpdateClipMutation.UpdateClip(
        clip = clip!!,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateClipMutation.UpdateClip,
    ) {
      writer.name("clip")
      // Written without a null wrapper, because the model's clip is non-null.
      UpdateClipMutation_ResponseAdapter.Clip.obj().toJson(writer, customScalarAdapters, value.clip)
      writer.name("error")
      UpdateClipMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Clip : Adapter<UpdateClipMutation.Clip> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateClipMutation.Clip {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing title fails here with NullPointerException; when present, title is read with the
      // non-null string adapter.
      return UpdateClipMutation.Clip(
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateClipMutation.Clip,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Error : Adapter<UpdateClipMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateClipMutation.Error {
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The message is read as a nullable string, so an error object can carry a null message.
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateClipMutation.Error(
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateClipMutation.Error,
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
