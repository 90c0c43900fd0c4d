/*
 * Reads and writes the CurrentUserArchiveVodsSettingQuery response, descending from Data to
 * currentUser, then to channel, then to videoStreamSettings, and finally to the Boolean
 * shouldArchiveVODs. Each adapter's fromJson loops on reader.selectName(RESPONSE_NAMES), keeps the
 * value for the matched index in a local, stops on any other index, and then builds the model. The
 * three object levels are nullable, so a caller reading the flag must handle a null at any level
 * above it, while the Boolean itself is required. toJson mirrors the reading path and nests each
 * child through obj(), which writes the object braces.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CurrentUserArchiveVodsSettingQuery

object CurrentUserArchiveVodsSettingQuery_ResponseAdapter {
  object Data : Adapter<CurrentUserArchiveVodsSettingQuery.Data> {
    /**
     * selectName returns a position in this list, and the when branches depend on that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserArchiveVodsSettingQuery.Data {
      var currentUser: CurrentUserArchiveVodsSettingQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null currentUser to null; a missing key has the same result
          // because the local starts as null.
          0 -> currentUser = CurrentUserArchiveVodsSettingQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserArchiveVodsSettingQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserArchiveVodsSettingQuery.Data,
    ) {
      writer.name("currentUser")
      CurrentUserArchiveVodsSettingQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<CurrentUserArchiveVodsSettingQuery.CurrentUser> {
    /**
     * channel is the only key read from currentUser, and it stays null if absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserArchiveVodsSettingQuery.CurrentUser {
      var channel: CurrentUserArchiveVodsSettingQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the same key appears twice, the second value overwrites the first.
          0 -> channel = CurrentUserArchiveVodsSettingQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserArchiveVodsSettingQuery.CurrentUser(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserArchiveVodsSettingQuery.CurrentUser,
    ) {
      writer.name("channel")
      CurrentUserArchiveVodsSettingQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<CurrentUserArchiveVodsSettingQuery.Channel> {
    /**
     * videoStreamSettings is the only key read from channel.
     */
    val RESPONSE_NAMES: List<String> = listOf("videoStreamSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserArchiveVodsSettingQuery.Channel {
      var videoStreamSettings: CurrentUserArchiveVodsSettingQuery.VideoStreamSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null videoStreamSettings means the response gave no settings object, and the flag
          // below is then never read.
          0 -> videoStreamSettings = CurrentUserArchiveVodsSettingQuery_ResponseAdapter.VideoStreamSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserArchiveVodsSettingQuery.Channel(
        videoStreamSettings = videoStreamSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserArchiveVodsSettingQuery.Channel,
    ) {
      writer.name("videoStreamSettings")
      CurrentUserArchiveVodsSettingQuery_ResponseAdapter.VideoStreamSettings.obj().nullable().toJson(writer, customScalarAdapters, value.videoStreamSettings)
    }
  }

  object VideoStreamSettings : Adapter<CurrentUserArchiveVodsSettingQuery.VideoStreamSettings> {
    /**
     * selectName returns 0 for "shouldArchiveVODs", and any other result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("shouldArchiveVODs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserArchiveVodsSettingQuery.VideoStreamSettings {
      var shouldArchiveVODs: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is used without nullable(), so the value is treated as required.
          0 -> shouldArchiveVODs = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"shouldArchiveVODs":false} yields false, while {} leaves the local null and
      // `!!` throws a NullPointerException.
      return CurrentUserArchiveVodsSettingQuery.VideoStreamSettings(
        shouldArchiveVODs = shouldArchiveVODs!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserArchiveVodsSettingQuery.VideoStreamSettings,
    ) {
      // The name is written without object braces, because the obj() wrapper used by Channel
      // supplies them.
      writer.name("shouldArchiveVODs")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldArchiveVODs)
    }
  }
}
