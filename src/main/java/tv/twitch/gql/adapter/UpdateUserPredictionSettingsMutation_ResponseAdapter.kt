/*
 * Parses and re-serializes the response of the prediction-settings mutation. Data reads
 * updateUserPredictionSettings through UpdateUserPredictionSettings, which reads an optional error
 * through Error, and Error reads a required code through the error-code enum adapter. Each
 * fromJson collects matching fields in a selectName loop and builds the model once the loop stops,
 * so the JSON field order is free. Each toJson writes the same names back in the same nesting.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateUserPredictionSettingsMutation
import tv.twitch.gql.type.UpdateUserPredictionSettingsErrorCode
import tv.twitch.gql.type.adapter.UpdateUserPredictionSettingsErrorCode_ResponseAdapter

object UpdateUserPredictionSettingsMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserPredictionSettingsMutation.Data> {
    /**
     * The index of each name here is the number the when branch matches, so this list and the
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateUserPredictionSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserPredictionSettingsMutation.Data {
      var updateUserPredictionSettings: UpdateUserPredictionSettingsMutation.UpdateUserPredictionSettings? = null

      // The loop keeps reading until selectName yields an index with no branch, which means the
      // object has no more wanted fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing field both leave this null, because the adapter is nullable
          // and the local starts as null.
          0 -> updateUserPredictionSettings = UpdateUserPredictionSettingsMutation_ResponseAdapter.UpdateUserPredictionSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserPredictionSettingsMutation.Data(
        updateUserPredictionSettings = updateUserPredictionSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserPredictionSettingsMutation.Data,
    ) {
      writer.name("updateUserPredictionSettings")
      UpdateUserPredictionSettingsMutation_ResponseAdapter.UpdateUserPredictionSettings.obj().nullable().toJson(writer, customScalarAdapters, value.updateUserPredictionSettings)
    }
  }

  object UpdateUserPredictionSettings : Adapter<UpdateUserPredictionSettingsMutation.UpdateUserPredictionSettings> {
    /**
     * error is the only field selected. A successful update is expected to carry a null or absent
     * error, which reads as a null error here.
     */
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserPredictionSettingsMutation.UpdateUserPredictionSettings {
      var error: UpdateUserPredictionSettingsMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested error object, and nullable() lets an explicit
          // null through as a null error.
          0 -> error = UpdateUserPredictionSettingsMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserPredictionSettingsMutation.UpdateUserPredictionSettings(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserPredictionSettingsMutation.UpdateUserPredictionSettings,
    ) {
      writer.name("error")
      UpdateUserPredictionSettingsMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<UpdateUserPredictionSettingsMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserPredictionSettingsMutation.Error {
      // Starts null so that a missing code can be detected when the model is built below.
      var code: UpdateUserPredictionSettingsErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = UpdateUserPredictionSettingsErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code!! throws NullPointerException when the error object has no code field, so an error
      // always carries a code once parsed.
      return UpdateUserPredictionSettingsMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserPredictionSettingsMutation.Error,
    ) {
      writer.name("code")
      // code is written without a null wrapper because the model field is required.
      UpdateUserPredictionSettingsErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
