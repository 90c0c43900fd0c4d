/*
 * Parses and writes the extensions installed on a channel. Data holds a nullable Channel with a
 * nullable list of self-installed extensions, and each of these may carry an installation. An
 * installation requires both an activation config, whose state is an ActivationState, and an
 * extension with client id, version, icon URLs, name and ExtensionState. Enum values pass through
 * their own response adapters, and nested objects pass through unbuffered obj() since no fragment
 * is reread here. Every toJson writes keys in RESPONSE_NAMES order, mirroring fromJson.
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
import tv.twitch.gql.ChannelExtensionsQuery
import tv.twitch.gql.type.ActivationState
import tv.twitch.gql.type.ExtensionState
import tv.twitch.gql.type.adapter.ActivationState_ResponseAdapter
import tv.twitch.gql.type.adapter.ExtensionState_ResponseAdapter

object ChannelExtensionsQuery_ResponseAdapter {
  object Data : Adapter<ChannelExtensionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelExtensionsQuery.Data {
      var channel: ChannelExtensionsQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // channel stays null when the key is absent or holds JSON null.
          0 -> channel = ChannelExtensionsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelExtensionsQuery.Data(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelExtensionsQuery.Data,
    ) {
      writer.name("channel")
      ChannelExtensionsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<ChannelExtensionsQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("selfInstalledExtensions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelExtensionsQuery.Channel {
      var selfInstalledExtensions: List<ChannelExtensionsQuery.SelfInstalledExtension>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null, but each element goes through obj() without nullable(), so every
          // element is read as an object.
          0 -> selfInstalledExtensions = ChannelExtensionsQuery_ResponseAdapter.SelfInstalledExtension.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelExtensionsQuery.Channel(
        selfInstalledExtensions = selfInstalledExtensions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelExtensionsQuery.Channel,
    ) {
      writer.name("selfInstalledExtensions")
      // A null list is written as JSON null; a non-null list is written as an array of objects.
      ChannelExtensionsQuery_ResponseAdapter.SelfInstalledExtension.obj().list().nullable().toJson(writer, customScalarAdapters, value.selfInstalledExtensions)
    }
  }

  object SelfInstalledExtension : Adapter<ChannelExtensionsQuery.SelfInstalledExtension> {
    val RESPONSE_NAMES: List<String> = listOf("installation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelExtensionsQuery.SelfInstalledExtension {
      var installation: ChannelExtensionsQuery.Installation? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // installation is optional for each extension: an absent key or JSON null gives a
          // SelfInstalledExtension whose installation is null.
          0 -> installation = ChannelExtensionsQuery_ResponseAdapter.Installation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelExtensionsQuery.SelfInstalledExtension(
        installation = installation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelExtensionsQuery.SelfInstalledExtension,
    ) {
      writer.name("installation")
      ChannelExtensionsQuery_ResponseAdapter.Installation.obj().nullable().toJson(writer, customScalarAdapters, value.installation)
    }
  }

  object Installation : Adapter<ChannelExtensionsQuery.Installation> {
    val RESPONSE_NAMES: List<String> = listOf("activationConfig", "extension")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelExtensionsQuery.Installation {
      var activationConfig: ChannelExtensionsQuery.ActivationConfig? = null
      var extension: ChannelExtensionsQuery.Extension? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // activationConfig and extension have no nullable() wrapper, so both are required once
          // an installation exists.
          0 -> activationConfig = ChannelExtensionsQuery_ResponseAdapter.ActivationConfig.obj().fromJson(reader, customScalarAdapters)
          1 -> extension = ChannelExtensionsQuery_ResponseAdapter.Extension.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelExtensionsQuery.Installation(
        activationConfig = activationConfig!!,
        extension = extension!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelExtensionsQuery.Installation,
    ) {
      writer.name("activationConfig")
      ChannelExtensionsQuery_ResponseAdapter.ActivationConfig.obj().toJson(writer, customScalarAdapters, value.activationConfig)
      writer.name("extension")
      ChannelExtensionsQuery_ResponseAdapter.Extension.obj().toJson(writer, customScalarAdapters, value.extension)
    }
  }

  object ActivationConfig : Adapter<ChannelExtensionsQuery.ActivationConfig> {
    val RESPONSE_NAMES: List<String> = listOf("state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelExtensionsQuery.ActivationConfig {
      var state: ActivationState? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The state value is converted to ActivationState by its own response adapter, not by a
          // string adapter.
          0 -> state = ActivationState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelExtensionsQuery.ActivationConfig(
        state = state!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelExtensionsQuery.ActivationConfig,
    ) {
      writer.name("state")
      ActivationState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }

  object Extension : Adapter<ChannelExtensionsQuery.Extension> {
    /**
     * This order fixes the when indices: 0 is clientID, 1 version, 2 iconURLs, 3 name and 4 state.
     */
    val RESPONSE_NAMES: List<String> = listOf("clientID", "version", "iconURLs", "name", "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelExtensionsQuery.Extension {
      var clientID: String? = null
      var version: String? = null
      var iconURLs: ChannelExtensionsQuery.IconURLs? = null
      var name: String? = null
      var state: ExtensionState? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clientID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
          // iconURLs is a nested object read by IconURLs. Unlike installation, it is not wrapped
          // with nullable().
          2 -> iconURLs = ChannelExtensionsQuery_ResponseAdapter.IconURLs.obj().fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> state = ExtensionState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelExtensionsQuery.Extension(
        clientID = clientID!!,
        version = version!!,
        iconURLs = iconURLs!!,
        name = name!!,
        state = state!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelExtensionsQuery.Extension,
    ) {
      writer.name("clientID")
      StringAdapter.toJson(writer, customScalarAdapters, value.clientID)
      writer.name("version")
      StringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("iconURLs")
      // iconURLs is written as a nested object through obj(), keeping the same shape that fromJson
      // reads.
      ChannelExtensionsQuery_ResponseAdapter.IconURLs.obj().toJson(writer, customScalarAdapters, value.iconURLs)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("state")
      ExtensionState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }

  object IconURLs : Adapter<ChannelExtensionsQuery.IconURLs> {
    /**
     * square100 is the only icon key selected, so the when below has a single branch for it.
     */
    val RESPONSE_NAMES: List<String> = listOf("square100")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelExtensionsQuery.IconURLs {
      var square100: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> square100 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelExtensionsQuery.IconURLs(
        square100 = square100!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelExtensionsQuery.IconURLs,
    ) {
      writer.name("square100")
      StringAdapter.toJson(writer, customScalarAdapters, value.square100)
    }
  }
}
