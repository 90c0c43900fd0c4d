/*
 * Encodes BroadcastType as a JSON string via rawValue and decodes it by passing the read string to
 * safeValueOf.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.BroadcastType

object BroadcastType_ResponseAdapter : Adapter<BroadcastType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastType {
    // Expects a string token here; a JSON null fails the !! check.
    val rawValue = reader.nextString()!!
    return BroadcastType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BroadcastType,
  ) {
    writer.value(value.rawValue)
  }
}
