/*
 * Writes the one required variable of VideoStreamSettingsMutation, the input object, under the key
 * "input". Reading variables back always throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VideoStreamSettingsMutation
import tv.twitch.gql.type.adapter.UpdateVideoStreamSettingsInput_InputAdapter

object VideoStreamSettingsMutation_VariablesAdapter : Adapter<VideoStreamSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamSettingsMutation {
    // Variables are write-only, so this throws IllegalStateException unconditionally.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoStreamSettingsMutation,
  ) {
    // The input is always written. UpdateVideoStreamSettingsInput_InputAdapter supplies its
    // fields, and obj() wraps them in a nested JSON object.
    writer.name("input")
    UpdateVideoStreamSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
