/*
 * Writes an UpdateVideoInput as fields of an already open JSON object for a request, and fromJson
 * throws because the type is input only. description, game, language, scope, thumbnailPath and
 * title are written only when Present, while videoID is always written, last.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateVideoInput
import tv.twitch.gql.type.adapter.VideoPrivacyScope_ResponseAdapter

object UpdateVideoInput_InputAdapter : Adapter<UpdateVideoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateVideoInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateVideoInput,
  ) {
    if (value.description is Optional.Present) {
      writer.name("description")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.description)
    }
    if (value.game is Optional.Present) {
      writer.name("game")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.game)
    }
    if (value.language is Optional.Present) {
      writer.name("language")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.language)
    }
    if (value.scope is Optional.Present) {
      writer.name("scope")
      // Serializing the scope value is delegated to VideoPrivacyScope_ResponseAdapter, which
      // optional() wraps so that it receives the value held inside Present.
      VideoPrivacyScope_ResponseAdapter.optional().toJson(writer,
          customScalarAdapters, value.scope)
    }
    if (value.thumbnailPath is Optional.Present) {
      writer.name("thumbnailPath")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.thumbnailPath)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.title)
    }
    // videoID is the one required field, so it is in every payload; with nothing else set, the
    // output contains only "videoID".
    writer.name("videoID")
    StringAdapter.toJson(writer, customScalarAdapters, value.videoID)
  }
}
