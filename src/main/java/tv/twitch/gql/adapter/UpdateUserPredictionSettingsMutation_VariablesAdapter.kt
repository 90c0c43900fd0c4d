/*
 * Serializes the single input variable of the prediction-settings mutation. The input's fields go
 * through UpdateUserPredictionSettingsInput_InputAdapter inside a nested object, and any attempt
 * to parse variables fails.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateUserPredictionSettingsMutation
import tv.twitch.gql.type.adapter.UpdateUserPredictionSettingsInput_InputAdapter

object UpdateUserPredictionSettingsMutation_VariablesAdapter : Adapter<UpdateUserPredictionSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserPredictionSettingsMutation {
    // Variables flow only outward, so reading them is refused with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserPredictionSettingsMutation,
  ) {
    // Only a name and a value are written, so the caller must already have opened the variables
    // object and must close it afterwards.
    writer.name("input")
    UpdateUserPredictionSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
