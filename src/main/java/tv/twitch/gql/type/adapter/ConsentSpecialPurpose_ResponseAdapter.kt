/*
 * Converts ConsentSpecialPurpose between enum value and JSON string. The adapter is a singleton
 * object, so one instance serves every read and write.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ConsentSpecialPurpose

object ConsentSpecialPurpose_ResponseAdapter : Adapter<ConsentSpecialPurpose> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentSpecialPurpose {
    // The string read is passed unchanged to safeValueOf.
    val rawValue = reader.nextString()!!
    return ConsentSpecialPurpose.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentSpecialPurpose,
  ) {
    // rawValue is written as a JSON string value, the same form fromJson consumes.
    writer.value(value.rawValue)
  }
}
