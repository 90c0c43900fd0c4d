/*
 * Apollo adapter that reads and writes WatchPartyItemType as a JSON string: fromJson resolves the
 * next string token with safeValueOf, and toJson writes rawValue back out.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.WatchPartyItemType

object WatchPartyItemType_ResponseAdapter : Adapter<WatchPartyItemType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyItemType {
    // If the reader yields null, the !! throws before any lookup happens.
    val rawValue = reader.nextString()!!
    return WatchPartyItemType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WatchPartyItemType,
  ) {
    writer.value(value.rawValue)
  }
}
