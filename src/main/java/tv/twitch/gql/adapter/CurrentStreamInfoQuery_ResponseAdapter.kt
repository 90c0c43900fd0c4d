/*
 * Reads and writes the CurrentStreamInfoQuery response, descending from Data to currentUser, then
 * to stream, and then to archiveVideo. Each fromJson loops on reader.selectName(RESPONSE_NAMES),
 * keeps matched values in locals, stops on any index it does not handle, and builds the model
 * afterwards. currentUser, stream and archiveVideo may each be null, but a stream that is present
 * must have an id, and so must an archiveVideo that is present. toJson writes the same keys in
 * list order and nests objects through obj().
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CurrentStreamInfoQuery

object CurrentStreamInfoQuery_ResponseAdapter {
  object Data : Adapter<CurrentStreamInfoQuery.Data> {
    /**
     * selectName returns a position in this list, and the when branches depend on that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentStreamInfoQuery.Data {
      var currentUser: CurrentStreamInfoQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing "currentUser" key leaves currentUser null, which Data
          // accepts.
          0 -> currentUser = CurrentStreamInfoQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentStreamInfoQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentStreamInfoQuery.Data,
    ) {
      writer.name("currentUser")
      CurrentStreamInfoQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<CurrentStreamInfoQuery.CurrentUser> {
    /**
     * stream is the only key read; it stays null when the user has no stream value in the
     * response.
     */
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentStreamInfoQuery.CurrentUser {
      var stream: CurrentStreamInfoQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stream = CurrentStreamInfoQuery_ResponseAdapter.Stream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentStreamInfoQuery.CurrentUser(
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentStreamInfoQuery.CurrentUser,
    ) {
      writer.name("stream")
      CurrentStreamInfoQuery_ResponseAdapter.Stream.obj().nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Stream : Adapter<CurrentStreamInfoQuery.Stream> {
    /**
     * Index 0 reads the id and index 1 reads the archiveVideo object; the two keys may arrive in
     * either order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "archiveVideo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentStreamInfoQuery.Stream {
      var id: String? = null
      var archiveVideo: CurrentStreamInfoQuery.ArchiveVideo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> archiveVideo = CurrentStreamInfoQuery_ResponseAdapter.ArchiveVideo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "id" never appeared, id!! throws a NullPointerException; if "archiveVideo" never
      // appeared or was JSON null, archiveVideo is null and no exception is thrown.
      return CurrentStreamInfoQuery.Stream(
        id = id!!,
        archiveVideo = archiveVideo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentStreamInfoQuery.Stream,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // When value.archiveVideo is null, nullable() writes JSON null, so the key is always present
      // in the output.
      writer.name("archiveVideo")
      CurrentStreamInfoQuery_ResponseAdapter.ArchiveVideo.obj().nullable().toJson(writer, customScalarAdapters, value.archiveVideo)
    }
  }

  object ArchiveVideo : Adapter<CurrentStreamInfoQuery.ArchiveVideo> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentStreamInfoQuery.ArchiveVideo {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An archiveVideo object without an "id" key makes `!!` throw here.
      return CurrentStreamInfoQuery.ArchiveVideo(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentStreamInfoQuery.ArchiveVideo,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
