/*
 * Parses and writes the WhisperSettingsGetterQuery response. Data wraps an optional currentUser,
 * whose adapter reads a required login and an optional whisperSettings object, which in turn holds
 * two required booleans. Each fromJson loops over selectName until the object ends, then builds
 * its data class. toJson writes the same keys in RESPONSE_NAMES order. Required fields are checked
 * only after the loop, so a missing login or flag fails when the data class is built, not while
 * reading.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.WhisperSettingsGetterQuery

object WhisperSettingsGetterQuery_ResponseAdapter {
  object Data : Adapter<WhisperSettingsGetterQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperSettingsGetterQuery.Data {
      var currentUser: WhisperSettingsGetterQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for currentUser is stored as null, and the CurrentUser adapter is not
          // entered.
          0 -> currentUser = WhisperSettingsGetterQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WhisperSettingsGetterQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperSettingsGetterQuery.Data,
    ) {
      writer.name("currentUser")
      WhisperSettingsGetterQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<WhisperSettingsGetterQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("login", "whisperSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperSettingsGetterQuery.CurrentUser {
      var login: String? = null
      var whisperSettings: WhisperSettingsGetterQuery.WhisperSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // login goes through plain StringAdapter with no nullable() wrapper, so it is treated as
          // a required string.
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> whisperSettings = WhisperSettingsGetterQuery_ResponseAdapter.WhisperSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // login!! throws NullPointerException if the object had no login key, for example
      // {"whisperSettings": null} alone. whisperSettings may stay null.
      return WhisperSettingsGetterQuery.CurrentUser(
        login = login!!,
        whisperSettings = whisperSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperSettingsGetterQuery.CurrentUser,
    ) {
      // The order follows RESPONSE_NAMES, and the enclosing obj() wrapper writes the braces.
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("whisperSettings")
      WhisperSettingsGetterQuery_ResponseAdapter.WhisperSettings.obj().nullable().toJson(writer, customScalarAdapters, value.whisperSettings)
    }
  }

  object WhisperSettings : Adapter<WhisperSettingsGetterQuery.WhisperSettings> {
    /**
     * Index 0 is isWhisperBanned and 1 is isBlockingWhispersFromStrangers, matching the when
     * branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("isWhisperBanned", "isBlockingWhispersFromStrangers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperSettingsGetterQuery.WhisperSettings {
      var isWhisperBanned: Boolean? = null
      var isBlockingWhispersFromStrangers: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isWhisperBanned = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isBlockingWhispersFromStrangers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both flags are required. If either key is missing, the !! throws NullPointerException, so
      // {"isWhisperBanned": true} alone fails rather than defaulting to false.
      return WhisperSettingsGetterQuery.WhisperSettings(
        isWhisperBanned = isWhisperBanned!!,
        isBlockingWhispersFromStrangers = isBlockingWhispersFromStrangers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperSettingsGetterQuery.WhisperSettings,
    ) {
      writer.name("isWhisperBanned")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isWhisperBanned)
      writer.name("isBlockingWhispersFromStrangers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlockingWhispersFromStrangers)
    }
  }
}
