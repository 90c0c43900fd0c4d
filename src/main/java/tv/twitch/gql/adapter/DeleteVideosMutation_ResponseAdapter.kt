/*
 * Reads and writes the video deletion response. Data holds a nullable deleteVideos object,
 * deleteVideos holds a nullable list of videos, and each video holds a required id. The list
 * adapter is built as Video.obj().list().nullable(): the array itself may be null, but each
 * element must be a real object. Each level reads its keys with selectName until the object ends,
 * and toJson mirrors the same structure.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteVideosMutation

object DeleteVideosMutation_ResponseAdapter {
  object Data : Adapter<DeleteVideosMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteVideosMutation.Data {
      var deleteVideos: DeleteVideosMutation.DeleteVideos? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent deleteVideos leaves the field null. A present object is read by
          // DeleteVideos inside braces consumed by obj().
          0 -> deleteVideos = DeleteVideosMutation_ResponseAdapter.DeleteVideos.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteVideosMutation.Data(
        deleteVideos = deleteVideos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteVideosMutation.Data,
    ) {
      writer.name("deleteVideos")
      DeleteVideosMutation_ResponseAdapter.DeleteVideos.obj().nullable().toJson(writer, customScalarAdapters, value.deleteVideos)
    }
  }

  object DeleteVideos : Adapter<DeleteVideosMutation.DeleteVideos> {
    val RESPONSE_NAMES: List<String> = listOf("videos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteVideosMutation.DeleteVideos {
      // Stays null when the videos key is absent, and is also null when the value is JSON null.
      var videos: List<DeleteVideosMutation.Video>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"videos":[{"id":"a"},{"id":"b"}]} yields two Video entries in array
          // order, and {"videos":[]} yields an empty list. Elements are not wrapped in nullable(),
          // so a null inside the array is not accepted.
          0 -> videos = DeleteVideosMutation_ResponseAdapter.Video.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The list is passed on as read. No !! is applied, because videos is nullable at this level.
      return DeleteVideosMutation.DeleteVideos(
        videos = videos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteVideosMutation.DeleteVideos,
    ) {
      writer.name("videos")
      // Writes a JSON array with one object per Video, or JSON null when value.videos is null.
      DeleteVideosMutation_ResponseAdapter.Video.obj().list().nullable().toJson(writer, customScalarAdapters, value.videos)
    }
  }

  object Video : Adapter<DeleteVideosMutation.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteVideosMutation.Video {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is read as its own object. Only the id key is kept from it.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If an element has no id, !! throws NullPointerException and the whole list parse fails.
      return DeleteVideosMutation.Video(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteVideosMutation.Video,
    ) {
      writer.name("id")
      // Braces for each element come from obj() in the list adapter. This call writes only the id
      // field.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
