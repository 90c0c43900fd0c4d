/*
 * Writes UpdateUserPredictionSettingsInput, whose two nullable booleans are each optional, so the
 * output can hold zero, one or two members. Parsing throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateUserPredictionSettingsInput

object UpdateUserPredictionSettingsInput_InputAdapter : Adapter<UpdateUserPredictionSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserPredictionSettingsInput {
    // This always throws, because the type is request-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserPredictionSettingsInput,
  ) {
    // Absent leaves hasAcceptedTOS out, Present(null) writes null through NullableBooleanAdapter,
    // and Present(true) writes true.
    if (value.hasAcceptedTOS is Optional.Present) {
      writer.name("hasAcceptedTOS")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.hasAcceptedTOS)
    }
    // This check is independent of the previous one. With hasAcceptedTOS Absent and this
    // Present(false), the only member written is "isTemporaryChatBadgeEnabled": false.
    if (value.isTemporaryChatBadgeEnabled is Optional.Present) {
      writer.name("isTemporaryChatBadgeEnabled")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isTemporaryChatBadgeEnabled)
    }
  }
}
