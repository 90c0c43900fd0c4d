/*
 * Writes the single "input" variable of the emote-animation mutation by delegating to the
 * input-object adapter. Reading variables back always throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SyncedSettingsSetEmoteAnimationsMutation
import tv.twitch.gql.type.adapter.SetEmoteAnimationsEnabledInput_InputAdapter

object SyncedSettingsSetEmoteAnimationsMutation_VariablesAdapter : Adapter<SyncedSettingsSetEmoteAnimationsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyncedSettingsSetEmoteAnimationsMutation {
    // Variables are write-only; decoding them is rejected with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SyncedSettingsSetEmoteAnimationsMutation,
  ) {
    writer.name("input")
    // obj() nests the input as a JSON object under "input". The input is not optional, so it is
    // always written.
    SetEmoteAnimationsEnabledInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
