/*
 * Maps AdRequestContentType to the JSON string form used in GraphQL traffic and back; the adapter
 * holds no state, so the single object instance serves every caller.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.AdRequestContentType

object AdRequestContentType_ResponseAdapter : Adapter<AdRequestContentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdRequestContentType {
    val rawValue = reader.nextString()!!
    return AdRequestContentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AdRequestContentType,
  ) {
    // Writes the rawValue as a plain string value, not an object.
    writer.value(value.rawValue)
  }
}
