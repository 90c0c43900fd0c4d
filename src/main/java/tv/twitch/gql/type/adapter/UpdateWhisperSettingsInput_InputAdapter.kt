/*
 * Writes UpdateWhisperSettingsInput, which has a single optional member. When that member is
 * Absent, the caller's object gets no members at all. Reading throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateWhisperSettingsInput

object UpdateWhisperSettingsInput_InputAdapter : Adapter<UpdateWhisperSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperSettingsInput {
    // This always throws, so only toJson is usable.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateWhisperSettingsInput,
  ) {
    // BooleanAdapter is not nullable here, so a Present value always carries a real true or false.
    // Absent writes nothing.
    if (value.isBlockingWhispersFromStrangers is Optional.Present) {
      writer.name("isBlockingWhispersFromStrangers")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isBlockingWhispersFromStrangers)
    }
  }
}
