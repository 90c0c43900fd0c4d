/*
 * Parses and writes the JSON response of ChatModerationSettingsQuery. Data reads the nullable user
 * object, User reads the nullable chatSettings object, and ChatSettings reads __typename before
 * handing the same object to the shared chat moderation settings fragment adapter. ChatSettings
 * relies on a reader it can rewind, which is why User wraps it with obj(true). Writing follows the
 * same path, and the fragment's fields are written into the chatSettings object itself.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChatModerationSettingsQuery
import tv.twitch.gql.fragment.ChatModerationSettingsFragmentImpl_ResponseAdapter

object ChatModerationSettingsQuery_ResponseAdapter {
  object ChatSettings : Adapter<ChatModerationSettingsQuery.ChatSettings> {
    /**
     * Only __typename is matched here, and the fragment's fields are read after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatModerationSettingsQuery.ChatSettings {
      var __typename: String? = null
      // The loop ends as soon as selectName returns anything other than 0, which leaves __typename
      // null if the field never matched.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()

      val chatModerationSettingsFragment = ChatModerationSettingsFragmentImpl_ResponseAdapter.ChatModerationSettingsFragment.fromJson(reader, customScalarAdapters)

      return ChatModerationSettingsQuery.ChatSettings(
        __typename = __typename,
        chatModerationSettingsFragment = chatModerationSettingsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatModerationSettingsQuery.ChatSettings) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call comes before this, so the fragment's fields land in the same JSON
      // object as __typename rather than under a nested key.
      ChatModerationSettingsFragmentImpl_ResponseAdapter.ChatModerationSettingsFragment.toJson(writer, customScalarAdapters, value.chatModerationSettingsFragment)
    }
  }

  object Data : Adapter<ChatModerationSettingsQuery.Data> {
    private val RESPONSE_NAMES = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatModerationSettingsQuery.Data {
      var user: ChatModerationSettingsQuery.User? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the response has no user key, the loop exits with user still null, and Data is
          // built with a null user rather than throwing.
          0 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ChatModerationSettingsQuery.Data(
        user = user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatModerationSettingsQuery.Data) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChatModerationSettingsQuery.User> {
    private val RESPONSE_NAMES = listOf("chatSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatModerationSettingsQuery.User {
      var chatSettings: ChatModerationSettingsQuery.ChatSettings? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Passing true buffers the chatSettings object before ChatSettings sees it, which is
          // what lets its rewind call replay the object for the fragment adapter.
          0 -> chatSettings = ChatSettings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ChatModerationSettingsQuery.User(
        chatSettings = chatSettings
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatModerationSettingsQuery.User) {
      writer.name("chatSettings")
      ChatSettings.obj(true).nullable().toJson(writer, customScalarAdapters, value.chatSettings)
    }
  }
}
