/*
 * Parses and re-serializes the response of the whisper-settings mutation. Data reads an optional
 * updateWhisperSettings, which reads an optional user, which reads a required login string and
 * optional whisperSettings, which in turn reads two required booleans. Each fromJson collects
 * fields in a selectName loop and builds the model after the loop, enforcing required fields with
 * !!. Each toJson writes the same fields back in the order of its RESPONSE_NAMES list.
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
import tv.twitch.gql.UpdateWhisperSettingsMutation

object UpdateWhisperSettingsMutation_ResponseAdapter {
  object Data : Adapter<UpdateWhisperSettingsMutation.Data> {
    /**
     * The single listed name matches branch 0 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateWhisperSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperSettingsMutation.Data {
      var updateWhisperSettings: UpdateWhisperSettingsMutation.UpdateWhisperSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An explicit null or an absent updateWhisperSettings both produce a null field in Data.
          0 -> updateWhisperSettings = UpdateWhisperSettingsMutation_ResponseAdapter.UpdateWhisperSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateWhisperSettingsMutation.Data(
        updateWhisperSettings = updateWhisperSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateWhisperSettingsMutation.Data,
    ) {
      writer.name("updateWhisperSettings")
      UpdateWhisperSettingsMutation_ResponseAdapter.UpdateWhisperSettings.obj().nullable().toJson(writer, customScalarAdapters, value.updateWhisperSettings)
    }
  }

  object UpdateWhisperSettings : Adapter<UpdateWhisperSettingsMutation.UpdateWhisperSettings> {
    /**
     * user is the only field taken from the update result; other fields never match a branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperSettingsMutation.UpdateWhisperSettings {
      var user: UpdateWhisperSettingsMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the user object, and nullable() lets a JSON null user through
          // as null.
          0 -> user = UpdateWhisperSettingsMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateWhisperSettingsMutation.UpdateWhisperSettings(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateWhisperSettingsMutation.UpdateWhisperSettings,
    ) {
      writer.name("user")
      UpdateWhisperSettingsMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UpdateWhisperSettingsMutation.User> {
    /**
     * Index 0 is login and index 1 is whisperSettings, matching the when branches; the two must
     * stay aligned.
     */
    val RESPONSE_NAMES: List<String> = listOf("login", "whisperSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperSettingsMutation.User {
      var login: String? = null
      var whisperSettings: UpdateWhisperSettingsMutation.WhisperSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is non-nullable, so a JSON null login fails while reading rather than
          // being stored.
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          // whisperSettings may be null or missing; only login is required on the user.
          1 -> whisperSettings = UpdateWhisperSettingsMutation_ResponseAdapter.WhisperSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // login!! throws NullPointerException if the user object never contained a login field.
      return UpdateWhisperSettingsMutation.User(
        login = login!!,
        whisperSettings = whisperSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateWhisperSettingsMutation.User,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("whisperSettings")
      UpdateWhisperSettingsMutation_ResponseAdapter.WhisperSettings.obj().nullable().toJson(writer, customScalarAdapters, value.whisperSettings)
    }
  }

  object WhisperSettings : Adapter<UpdateWhisperSettingsMutation.WhisperSettings> {
    /**
     * Both names are required booleans; index 0 is isWhisperBanned and index 1 is
     * isBlockingWhispersFromStrangers.
     */
    val RESPONSE_NAMES: List<String> = listOf("isWhisperBanned", "isBlockingWhispersFromStrangers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperSettingsMutation.WhisperSettings {
      var isWhisperBanned: Boolean? = null
      var isBlockingWhispersFromStrangers: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter has no null wrapper, so a JSON null for either flag fails during
          // reading.
          0 -> isWhisperBanned = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isBlockingWhispersFromStrangers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing flag makes its !! throw NullPointerException, so a parsed WhisperSettings always
      // has both values.
      return UpdateWhisperSettingsMutation.WhisperSettings(
        isWhisperBanned = isWhisperBanned!!,
        isBlockingWhispersFromStrangers = isBlockingWhispersFromStrangers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateWhisperSettingsMutation.WhisperSettings,
    ) {
      // The flags are written in the same order as RESPONSE_NAMES, without null wrappers, since
      // both model fields are required.
      writer.name("isWhisperBanned")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isWhisperBanned)
      writer.name("isBlockingWhispersFromStrangers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlockingWhispersFromStrangers)
    }
  }
}
