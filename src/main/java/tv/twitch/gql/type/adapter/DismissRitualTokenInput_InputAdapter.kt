/*
 * Writes a DismissRitualTokenInput as the fields of a JSON object and refuses to read one, because
 * the type is only sent. toJson emits bare name/value pairs, so the caller must open and close the
 * enclosing object.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DismissRitualTokenInput

object DismissRitualTokenInput_InputAdapter : Adapter<DismissRitualTokenInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissRitualTokenInput {
    // Every attempt to parse this input from a response throws, whatever the reader holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DismissRitualTokenInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("type")
    // The type field is handed to RitualTokenType_ResponseAdapter instead of being formatted here.
    RitualTokenType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
