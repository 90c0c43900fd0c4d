/*
 * Maps the ChatRulesQuery response between JSON and model objects along the chain Data, then User,
 * then ChatSettings. Each fromJson loops over selectName, fills local variables by key index, and
 * builds the model once the object ends. Each toJson writes the same keys in list order. Nested
 * objects are opened and closed by the obj() wrapper.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChatRulesQuery

object ChatRulesQuery_ResponseAdapter {
  object Data : Adapter<ChatRulesQuery.Data> {
    /**
     * Index 0 is the only key handled; every other key is skipped by selectName.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRulesQuery.Data {
      var user: ChatRulesQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a null user and a missing "user" key give Data(user = null).
          0 -> user = ChatRulesQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatRulesQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatRulesQuery.Data,
    ) {
      writer.name("user")
      ChatRulesQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChatRulesQuery.User> {
    /**
     * id and displayName are required, while profileImageURL and chatSettings may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "profileImageURL", "chatSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRulesQuery.User {
      var id: String? = null
      var displayName: String? = null
      var profileImageURL: String? = null
      var chatSettings: ChatRulesQuery.ChatSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // profileImageURL uses the nullable string adapter, so a JSON null is kept as null
          // rather than rejected.
          2 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // chatSettings is an optional nested object; a null value skips the ChatSettings adapter
          // entirely.
          3 -> chatSettings = ChatRulesQuery_ResponseAdapter.ChatSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks throw NullPointerException when id or displayName never appeared in the
      // object.
      return ChatRulesQuery.User(
        id = id!!,
        displayName = displayName!!,
        profileImageURL = profileImageURL,
        chatSettings = chatSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatRulesQuery.User,
    ) {
      // The keys are written in the same order as RESPONSE_NAMES, so output produced here can be
      // read back by fromJson above.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
      writer.name("chatSettings")
      ChatRulesQuery_ResponseAdapter.ChatSettings.obj().nullable().toJson(writer, customScalarAdapters, value.chatSettings)
    }
  }

  object ChatSettings : Adapter<ChatRulesQuery.ChatSettings> {
    /**
     * rules is the only key read from the chatSettings object.
     */
    val RESPONSE_NAMES: List<String> = listOf("rules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRulesQuery.ChatSettings {
      var rules: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself and every entry are non-null: a JSON null, either for the list or
          // inside it, is rejected by StringAdapter. An empty array gives an empty list.
          0 -> rules = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A chatSettings object without "rules" fails here with NullPointerException.
      return ChatRulesQuery.ChatSettings(
        rules = rules!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatRulesQuery.ChatSettings,
    ) {
      writer.name("rules")
      // Writes the rules back as a JSON array of strings in their stored order.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.rules)
    }
  }
}
