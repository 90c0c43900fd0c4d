/*
 * Converts the JSON response of a host-channel mutation into nested value objects and back.
 * Data.fromJson reads the top-level hostTargetChannel object and passes it to HostTargetChannel,
 * which passes its error, source and target objects to Error, Source and Target. Each toJson walks
 * the same tree in the same field order. The adapters hold no state besides their constant name
 * lists. The optional objects go through nullable(), while the leaf fields code and id are
 * required and throw a NullPointerException when their key is missing.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.HostChannelMutation
import tv.twitch.gql.type.HostTargetChannelErrorCode
import tv.twitch.gql.type.adapter.HostTargetChannelErrorCode_ResponseAdapter

object HostChannelMutation_ResponseAdapter {
  object Data : Adapter<HostChannelMutation.Data> {
    /**
     * selectName returns an index into this list for a matching key, so the branches of the when
     * below must follow the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("hostTargetChannel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostChannelMutation.Data {
      var hostTargetChannel: HostChannelMutation.HostTargetChannel? = null

      // The loop reads keys until selectName returns no listed index, and the else branch then
      // breaks out; a key that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters and leaves the nested JSON object, and nullable() lets a JSON null
          // through as a Kotlin null, so hostTargetChannel may be null in the result.
          0 -> hostTargetChannel = HostChannelMutation_ResponseAdapter.HostTargetChannel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HostChannelMutation.Data(
        hostTargetChannel = hostTargetChannel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HostChannelMutation.Data,
    ) {
      writer.name("hostTargetChannel")
      // A null value is written as a JSON null, so the hostTargetChannel key is present in the
      // output either way.
      HostChannelMutation_ResponseAdapter.HostTargetChannel.obj().nullable().toJson(writer, customScalarAdapters, value.hostTargetChannel)
    }
  }

  object HostTargetChannel : Adapter<HostChannelMutation.HostTargetChannel> {
    /**
     * Example: for {"error":null,"source":{"id":"7"}}, selectName yields 0 and then 1, which gives
     * error = null and a source with id "7"; target stays null because its key never came.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "source", "target")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostChannelMutation.HostTargetChannel {
      var error: HostChannelMutation.Error? = null
      var source: HostChannelMutation.Source? = null
      var target: HostChannelMutation.Target? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = HostChannelMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> source = HostChannelMutation_ResponseAdapter.Source.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> target = HostChannelMutation_ResponseAdapter.Target.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HostChannelMutation.HostTargetChannel(
        error = error,
        source = source,
        target = target
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HostChannelMutation.HostTargetChannel,
    ) {
      writer.name("error")
      HostChannelMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("source")
      HostChannelMutation_ResponseAdapter.Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
      writer.name("target")
      HostChannelMutation_ResponseAdapter.Target.obj().nullable().toJson(writer, customScalarAdapters, value.target)
    }
  }

  object Error : Adapter<HostChannelMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostChannelMutation.Error {
      var code: HostTargetChannelErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter reads the code directly, with no nullable() wrapper, so the stored
          // code is a value of the enum type.
          0 -> code = HostTargetChannelErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required: if its key never appeared, code!! throws a NullPointerException and the
      // whole response parse fails.
      return HostChannelMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HostChannelMutation.Error,
    ) {
      writer.name("code")
      HostTargetChannelErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Source : Adapter<HostChannelMutation.Source> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostChannelMutation.Source {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Source and Target have the same shape: one required id string, read with StringAdapter and
      // forced non-null with !! on return.
      return HostChannelMutation.Source(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HostChannelMutation.Source,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Target : Adapter<HostChannelMutation.Target> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostChannelMutation.Target {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HostChannelMutation.Target(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HostChannelMutation.Target,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
