/*
 * Parses and writes the chat moderation settings mutation response: Data holds updateChatSettings,
 * which holds chatSettings, whose fields come from a moderation settings fragment. Reading
 * chatSettings takes two passes over one object: a scan for __typename, then a rewind so the
 * fragment adapter reads the whole object again. That second pass relies on UpdateChatSettings
 * wrapping the ChatSettings adapter with obj(true), which buffers the object. On write, __typename
 * and the fragment's fields share a single JSON object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateChatModerationSettingsMutation
import tv.twitch.gql.fragment.ChatModerationSettingsFragmentImpl_ResponseAdapter

object UpdateChatModerationSettingsMutation_ResponseAdapter {
  object Data : Adapter<UpdateChatModerationSettingsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateChatSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatModerationSettingsMutation.Data {
      var updateChatSettings: UpdateChatModerationSettingsMutation.UpdateChatSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent updateChatSettings is kept as null in Data.
          0 -> updateChatSettings = UpdateChatModerationSettingsMutation_ResponseAdapter.UpdateChatSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateChatModerationSettingsMutation.Data(
        updateChatSettings = updateChatSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateChatModerationSettingsMutation.Data,
    ) {
      writer.name("updateChatSettings")
      UpdateChatModerationSettingsMutation_ResponseAdapter.UpdateChatSettings.obj().nullable().toJson(writer, customScalarAdapters, value.updateChatSettings)
    }
  }

  object UpdateChatSettings : Adapter<UpdateChatModerationSettingsMutation.UpdateChatSettings> {
    val RESPONSE_NAMES: List<String> = listOf("chatSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatModerationSettingsMutation.UpdateChatSettings {
      var chatSettings: UpdateChatModerationSettingsMutation.ChatSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers chatSettings so that ChatSettings.fromJson can rewind;
          // switching to plain obj() would break the rewind call further down.
          0 -> chatSettings = UpdateChatModerationSettingsMutation_ResponseAdapter.ChatSettings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateChatModerationSettingsMutation.UpdateChatSettings(
        chatSettings = chatSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateChatModerationSettingsMutation.UpdateChatSettings,
    ) {
      writer.name("chatSettings")
      // Written with the same buffered, nullable wrapper as on read, so a null chatSettings is
      // emitted as JSON null.
      UpdateChatModerationSettingsMutation_ResponseAdapter.ChatSettings.obj(true).nullable().toJson(writer, customScalarAdapters, value.chatSettings)
    }
  }

  object ChatSettings : Adapter<UpdateChatModerationSettingsMutation.ChatSettings> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatModerationSettingsMutation.ChatSettings {
      var __typename: String? = null

      // Only __typename is picked out here; every other key is passed over and left for the
      // fragment pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException if the object ended without __typename, before the
      // fragment is parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // Resets to the object's start, because the loop above consumed and passed over fields that
      // the fragment still needs.
      reader.rewind()
      val _chatModerationSettingsFragment = ChatModerationSettingsFragmentImpl_ResponseAdapter.ChatModerationSettingsFragment.fromJson(reader, customScalarAdapters)

      return UpdateChatModerationSettingsMutation.ChatSettings(
        __typename = __typename!!,
        chatModerationSettingsFragment = _chatModerationSettingsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateChatModerationSettingsMutation.ChatSettings,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the fragment's fields, right after __typename, to the object already opened by the
      // obj wrapper.
      ChatModerationSettingsFragmentImpl_ResponseAdapter.ChatModerationSettingsFragment.toJson(writer, customScalarAdapters, value.chatModerationSettingsFragment)
    }
  }
}
