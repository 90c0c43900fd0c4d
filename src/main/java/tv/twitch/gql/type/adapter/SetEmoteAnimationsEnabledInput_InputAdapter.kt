/*
 * Writes a SetEmoteAnimationsEnabledInput as a single required boolean,
 * "isEmoteAnimationsEnabled". fromJson always throws, because the type is input only and never
 * read from a response.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SetEmoteAnimationsEnabledInput

object SetEmoteAnimationsEnabledInput_InputAdapter : Adapter<SetEmoteAnimationsEnabledInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetEmoteAnimationsEnabledInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetEmoteAnimationsEnabledInput,
  ) {
    // Only this name/value pair is written. The caller opens and closes the enclosing JSON object.
    writer.name("isEmoteAnimationsEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEmoteAnimationsEnabled)
  }
}
