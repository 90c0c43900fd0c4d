/*
 * Writes a SetReadableChatColorsEnabledInput as one required boolean,
 * "isReadableChatColorsEnabled". fromJson always throws because the type is input only.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SetReadableChatColorsEnabledInput

object SetReadableChatColorsEnabledInput_InputAdapter : Adapter<SetReadableChatColorsEnabledInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetReadableChatColorsEnabledInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetReadableChatColorsEnabledInput,
  ) {
    // The key is always written. The caller must have begun the surrounding JSON object.
    writer.name("isReadableChatColorsEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isReadableChatColorsEnabled)
  }
}
