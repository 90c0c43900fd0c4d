/*
 * Parses and re-serializes the response of the video-update mutation through three nested
 * adapters: Data holds an optional updateVideo, UpdateVideo holds an optional video, and Video
 * holds a required string id. Fields are matched by selectName against each RESPONSE_NAMES list
 * and assembled after the loop ends. toJson writes the same structure back field by field.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateVideoMutation

object UpdateVideoMutation_ResponseAdapter {
  object Data : Adapter<UpdateVideoMutation.Data> {
    /**
     * Positions in this list are the indices the when branches test.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateVideo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateVideoMutation.Data {
      var updateVideo: UpdateVideoMutation.UpdateVideo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null updateVideo yields a null Data.updateVideo without an error.
          0 -> updateVideo = UpdateVideoMutation_ResponseAdapter.UpdateVideo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateVideoMutation.Data(
        updateVideo = updateVideo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateVideoMutation.Data,
    ) {
      writer.name("updateVideo")
      UpdateVideoMutation_ResponseAdapter.UpdateVideo.obj().nullable().toJson(writer, customScalarAdapters, value.updateVideo)
    }
  }

  object UpdateVideo : Adapter<UpdateVideoMutation.UpdateVideo> {
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateVideoMutation.UpdateVideo {
      var video: UpdateVideoMutation.Video? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the nested braces of the video object, and nullable() allows a null
          // video.
          0 -> video = UpdateVideoMutation_ResponseAdapter.Video.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateVideoMutation.UpdateVideo(
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateVideoMutation.UpdateVideo,
    ) {
      writer.name("video")
      UpdateVideoMutation_ResponseAdapter.Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<UpdateVideoMutation.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateVideoMutation.Video {
      var id: String? = null

      // Fields not listed in RESPONSE_NAMES never reach a branch, and the first result without a
      // branch stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A video object without id makes id!! throw NullPointerException, so a parsed video always
      // has an id.
      return UpdateVideoMutation.Video(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateVideoMutation.Video,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
