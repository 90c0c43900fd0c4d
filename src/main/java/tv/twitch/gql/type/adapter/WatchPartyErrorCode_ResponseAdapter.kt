/*
 * Maps WatchPartyErrorCode to and from a plain JSON string for Apollo: reading takes the next
 * string token and resolves it through safeValueOf, and writing emits the value's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.WatchPartyErrorCode

object WatchPartyErrorCode_ResponseAdapter : Adapter<WatchPartyErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyErrorCode {
    // A null token fails here through the !! rather than reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return WatchPartyErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WatchPartyErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
