/*
 * Converts the JSON response of the preferred-language and display-name query into nested Kotlin
 * objects and back. Data reads user, User reads displayName and settings, and Settings reads
 * preferredLanguageTag; each fromJson scans names with selectName until a result outside its list
 * ends the loop. displayName is the only required field: it is unwrapped with !! when the User is
 * built, while user, settings and the language tag may be null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PreferredLanguageTagAndDisplayNameQuery
import tv.twitch.gql.type.LanguageTag
import tv.twitch.gql.type.adapter.LanguageTag_ResponseAdapter

object PreferredLanguageTagAndDisplayNameQuery_ResponseAdapter {
  object Data : Adapter<PreferredLanguageTagAndDisplayNameQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageTagAndDisplayNameQuery.Data {
      var user: PreferredLanguageTagAndDisplayNameQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = PreferredLanguageTagAndDisplayNameQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PreferredLanguageTagAndDisplayNameQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PreferredLanguageTagAndDisplayNameQuery.Data,
    ) {
      writer.name("user")
      PreferredLanguageTagAndDisplayNameQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<PreferredLanguageTagAndDisplayNameQuery.User> {
    /**
     * Order matters: index 0 is displayName and index 1 is settings in the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("displayName", "settings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageTagAndDisplayNameQuery.User {
      var displayName: String? = null
      var settings: PreferredLanguageTagAndDisplayNameQuery.Settings? = null

      // Fields may arrive in any order; each recognized name sets its own variable, and a repeated
      // name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> settings = PreferredLanguageTagAndDisplayNameQuery_ResponseAdapter.Settings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If displayName never appeared, !! throws a NullPointerException here, so a User is never
      // built without it.
      return PreferredLanguageTagAndDisplayNameQuery.User(
        displayName = displayName!!,
        settings = settings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PreferredLanguageTagAndDisplayNameQuery.User,
    ) {
      // toJson writes displayName and then settings in that fixed order, whatever order they were
      // read in.
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("settings")
      PreferredLanguageTagAndDisplayNameQuery_ResponseAdapter.Settings.obj().nullable().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  object Settings : Adapter<PreferredLanguageTagAndDisplayNameQuery.Settings> {
    val RESPONSE_NAMES: List<String> = listOf("preferredLanguageTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageTagAndDisplayNameQuery.Settings {
      var preferredLanguageTag: LanguageTag? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The tag value is decoded by the LanguageTag adapter; a JSON null yields a null
          // preferredLanguageTag.
          0 -> preferredLanguageTag = LanguageTag_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PreferredLanguageTagAndDisplayNameQuery.Settings(
        preferredLanguageTag = preferredLanguageTag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PreferredLanguageTagAndDisplayNameQuery.Settings,
    ) {
      writer.name("preferredLanguageTag")
      LanguageTag_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.preferredLanguageTag)
    }
  }
}
