/*
 * Writes the hero-preset mutation's variables. toJson emits the single input variable as a JSON
 * object through its input adapter. fromJson always throws IllegalStateException, because this
 * adapter only writes variables and never reads them.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateHeroPresetMutation
import tv.twitch.gql.type.adapter.UpdateChannelHomePreferencesInput_InputAdapter

object UpdateHeroPresetMutation_VariablesAdapter : Adapter<UpdateHeroPresetMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHeroPresetMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateHeroPresetMutation,
  ) {
    // Only the key and its object are written, so the caller must already have opened the
    // enclosing variables object.
    writer.name("input")
    UpdateChannelHomePreferencesInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
