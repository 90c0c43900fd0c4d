/*
 * Decodes AdrollType from a JSON string through safeValueOf and encodes it back as its rawValue
 * string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.AdrollType

object AdrollType_ResponseAdapter : Adapter<AdrollType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdrollType {
    // A JSON null makes the !! throw, so this position must hold a string.
    val rawValue = reader.nextString()!!
    return AdrollType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AdrollType,
  ) {
    writer.value(value.rawValue)
  }
}
