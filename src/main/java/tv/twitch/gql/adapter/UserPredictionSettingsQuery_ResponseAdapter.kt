/*
 * Converts UserPredictionSettingsQuery responses along the path Data, User, PredictionsSettings.
 * user and predictionsSettings may be null, but a present PredictionsSettings must contain
 * hasAcceptedTOS. Each fromJson loops selectName over RESPONSE_NAMES, skipping unknown keys and
 * stopping at the end of the object. toJson writes the same keys back, with null objects written
 * as JSON null through nullable().
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserPredictionSettingsQuery

object UserPredictionSettingsQuery_ResponseAdapter {
  object Data : Adapter<UserPredictionSettingsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPredictionSettingsQuery.Data {
      var user: UserPredictionSettingsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or JSON-null user gives Data with user null.
          0 -> user = UserPredictionSettingsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserPredictionSettingsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPredictionSettingsQuery.Data,
    ) {
      writer.name("user")
      UserPredictionSettingsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UserPredictionSettingsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("predictionsSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPredictionSettingsQuery.User {
      var predictionsSettings: UserPredictionSettingsQuery.PredictionsSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null predictionsSettings is kept as null rather than failing.
          0 -> predictionsSettings = UserPredictionSettingsQuery_ResponseAdapter.PredictionsSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserPredictionSettingsQuery.User(
        predictionsSettings = predictionsSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPredictionSettingsQuery.User,
    ) {
      writer.name("predictionsSettings")
      UserPredictionSettingsQuery_ResponseAdapter.PredictionsSettings.obj().nullable().toJson(writer, customScalarAdapters, value.predictionsSettings)
    }
  }

  object PredictionsSettings : Adapter<UserPredictionSettingsQuery.PredictionsSettings> {
    val RESPONSE_NAMES: List<String> = listOf("hasAcceptedTOS")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPredictionSettingsQuery.PredictionsSettings {
      var hasAcceptedTOS: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasAcceptedTOS is the only key read, and it is required.
          0 -> hasAcceptedTOS = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // {"hasAcceptedTOS": false} yields false, and an empty object {} fails on hasAcceptedTOS!!
      // with NullPointerException. A null predictionsSettings never reaches this adapter.
      return UserPredictionSettingsQuery.PredictionsSettings(
        hasAcceptedTOS = hasAcceptedTOS!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPredictionSettingsQuery.PredictionsSettings,
    ) {
      writer.name("hasAcceptedTOS")
      // The boolean is always written, since the model field cannot be null.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAcceptedTOS)
    }
  }
}
