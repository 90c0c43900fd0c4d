/*
 * Decodes a ConsentPurpose from one JSON string through safeValueOf and encodes it back as its
 * rawValue string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ConsentPurpose

object ConsentPurpose_ResponseAdapter : Adapter<ConsentPurpose> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentPurpose {
    val rawValue = reader.nextString()!!
    // Conversion is left entirely to safeValueOf; this adapter adds no checks of its own.
    return ConsentPurpose.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentPurpose,
  ) {
    // Emits a JSON string, not an object, so the value fills a scalar position directly.
    writer.value(value.rawValue)
  }
}
