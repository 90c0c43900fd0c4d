/*
 * Parses and re-serializes the response of the viewed-video mutation. Data reads
 * updateUserViewedVideo through UpdateUserViewedVideo, which reads an optional video through
 * Video, and Video reads its required id as a string. Each level gathers its fields in a
 * selectName loop before constructing the model, and writes them back by name in toJson. Only the
 * outer two levels tolerate null; a video present without an id fails.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateUserViewedVideoMutation

object UpdateUserViewedVideoMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserViewedVideoMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateUserViewedVideo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserViewedVideoMutation.Data {
      var updateUserViewedVideo: UpdateUserViewedVideoMutation.UpdateUserViewedVideo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a JSON null and an absent field end up as a null updateUserViewedVideo, since the
          // adapter is nullable and the local starts as null.
          0 -> updateUserViewedVideo = UpdateUserViewedVideoMutation_ResponseAdapter.UpdateUserViewedVideo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserViewedVideoMutation.Data(
        updateUserViewedVideo = updateUserViewedVideo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserViewedVideoMutation.Data,
    ) {
      writer.name("updateUserViewedVideo")
      UpdateUserViewedVideoMutation_ResponseAdapter.UpdateUserViewedVideo.obj().nullable().toJson(writer, customScalarAdapters, value.updateUserViewedVideo)
    }
  }

  object UpdateUserViewedVideo : Adapter<UpdateUserViewedVideoMutation.UpdateUserViewedVideo> {
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserViewedVideoMutation.UpdateUserViewedVideo {
      var video: UpdateUserViewedVideoMutation.Video? = null

      // The loop stops on the first selectName result with no branch, at which point every listed
      // field has been consumed or was absent.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null video into a null field. obj() opens and closes the
          // object for Video when a value is present.
          0 -> video = UpdateUserViewedVideoMutation_ResponseAdapter.Video.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserViewedVideoMutation.UpdateUserViewedVideo(
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserViewedVideoMutation.UpdateUserViewedVideo,
    ) {
      writer.name("video")
      UpdateUserViewedVideoMutation_ResponseAdapter.Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<UpdateUserViewedVideoMutation.Video> {
    /**
     * id is the sole field read from the video object; its position, 0, is the branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserViewedVideoMutation.Video {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so a JSON null id fails during reading rather than at
          // the !! below.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws NullPointerException when the video object has no id field at all.
      return UpdateUserViewedVideoMutation.Video(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserViewedVideoMutation.Video,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
