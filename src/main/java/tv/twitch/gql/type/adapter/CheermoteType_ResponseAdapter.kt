/*
 * Reads CheermoteType from a JSON string through safeValueOf and writes it back as its rawValue
 * string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CheermoteType

object CheermoteType_ResponseAdapter : Adapter<CheermoteType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheermoteType {
    // Requires a non-null string at the reader's position; null trips the !!.
    val rawValue = reader.nextString()!!
    return CheermoteType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CheermoteType,
  ) {
    writer.value(value.rawValue)
  }
}
