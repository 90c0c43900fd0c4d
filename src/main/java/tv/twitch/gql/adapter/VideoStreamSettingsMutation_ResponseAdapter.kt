/*
 * Parses and writes the response of VideoStreamSettingsMutation, nested as Data →
 * UpdateVideoStreamSettings → Channel → VideoStreamSettings, with an Error branch beside Channel.
 * Each adapter walks one JSON object, matches keys against its RESPONSE_NAMES, and passes nested
 * objects down through nullable obj() wrappers. A JSON null for any object field therefore becomes
 * a null property. The leaf fields shouldArchiveVODs and code are required: a missing key makes
 * fromJson throw instead of returning a default.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VideoStreamSettingsMutation
import tv.twitch.gql.type.UpdateVideoStreamSettingsErrorCode
import tv.twitch.gql.type.adapter.UpdateVideoStreamSettingsErrorCode_ResponseAdapter

object VideoStreamSettingsMutation_ResponseAdapter {
  object Data : Adapter<VideoStreamSettingsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateVideoStreamSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamSettingsMutation.Data {
      var updateVideoStreamSettings: VideoStreamSettingsMutation.UpdateVideoStreamSettings? = null

      // The result stays null both when the key is missing and when it holds JSON null. Unknown
      // keys are skipped by selectName. If the key repeats, the last value wins, because each
      // match reassigns the variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateVideoStreamSettings = VideoStreamSettingsMutation_ResponseAdapter.UpdateVideoStreamSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoStreamSettingsMutation.Data(
        updateVideoStreamSettings = updateVideoStreamSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoStreamSettingsMutation.Data,
    ) {
      writer.name("updateVideoStreamSettings")
      VideoStreamSettingsMutation_ResponseAdapter.UpdateVideoStreamSettings.obj().nullable().toJson(writer, customScalarAdapters, value.updateVideoStreamSettings)
    }
  }

  object UpdateVideoStreamSettings : Adapter<VideoStreamSettingsMutation.UpdateVideoStreamSettings> {
    val RESPONSE_NAMES: List<String> = listOf("channel", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamSettingsMutation.UpdateVideoStreamSettings {
      var channel: VideoStreamSettingsMutation.Channel? = null
      var error: VideoStreamSettingsMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // channel and error are read independently, so one response may carry both, either or
          // neither. Nothing here requires exactly one of them.
          0 -> channel = VideoStreamSettingsMutation_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> error = VideoStreamSettingsMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoStreamSettingsMutation.UpdateVideoStreamSettings(
        channel = channel,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoStreamSettingsMutation.UpdateVideoStreamSettings,
    ) {
      // Both keys are always written, channel first and then error, with null for a branch that is
      // not set.
      writer.name("channel")
      VideoStreamSettingsMutation_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("error")
      VideoStreamSettingsMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Channel : Adapter<VideoStreamSettingsMutation.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("videoStreamSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamSettingsMutation.Channel {
      var videoStreamSettings: VideoStreamSettingsMutation.VideoStreamSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> videoStreamSettings = VideoStreamSettingsMutation_ResponseAdapter.VideoStreamSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoStreamSettingsMutation.Channel(
        videoStreamSettings = videoStreamSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoStreamSettingsMutation.Channel,
    ) {
      writer.name("videoStreamSettings")
      VideoStreamSettingsMutation_ResponseAdapter.VideoStreamSettings.obj().nullable().toJson(writer, customScalarAdapters, value.videoStreamSettings)
    }
  }

  object VideoStreamSettings : Adapter<VideoStreamSettingsMutation.VideoStreamSettings> {
    val RESPONSE_NAMES: List<String> = listOf("shouldArchiveVODs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamSettingsMutation.VideoStreamSettings {
      var shouldArchiveVODs: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter yields a plain boolean. The nullable local only records whether the key
          // was seen at all.
          0 -> shouldArchiveVODs = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If shouldArchiveVODs never appeared, the !! throws NullPointerException, so a response
      // lacking it fails to parse.
      return VideoStreamSettingsMutation.VideoStreamSettings(
        shouldArchiveVODs = shouldArchiveVODs!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoStreamSettingsMutation.VideoStreamSettings,
    ) {
      writer.name("shouldArchiveVODs")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldArchiveVODs)
    }
  }

  object Error : Adapter<VideoStreamSettingsMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamSettingsMutation.Error {
      var code: UpdateVideoStreamSettingsErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code string is converted to UpdateVideoStreamSettingsErrorCode by its own adapter,
          // and toJson writes it back through the same adapter.
          0 -> code = UpdateVideoStreamSettingsErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An error object without a code key throws NullPointerException here rather than producing
      // an Error with no code.
      return VideoStreamSettingsMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoStreamSettingsMutation.Error,
    ) {
      writer.name("code")
      UpdateVideoStreamSettingsErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
