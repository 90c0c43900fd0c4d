/*
 * Adapts BitsProductType to and from a JSON string, delegating the string-to-enum step to
 * safeValueOf and the reverse to rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.BitsProductType

object BitsProductType_ResponseAdapter : Adapter<BitsProductType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsProductType {
    val rawValue = reader.nextString()!!
    return BitsProductType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BitsProductType,
  ) {
    // Writes a bare string value; naming the field is up to the caller.
    writer.value(value.rawValue)
  }
}
