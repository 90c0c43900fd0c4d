/*
 * Reads and writes WatchPartyState as a single JSON string for Apollo: fromJson hands the next
 * string token to safeValueOf, and toJson writes the value's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.WatchPartyState

object WatchPartyState_ResponseAdapter : Adapter<WatchPartyState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyState {
    // The !! turns a null token into a NullPointerException.
    val rawValue = reader.nextString()!!
    return WatchPartyState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WatchPartyState,
  ) {
    writer.value(value.rawValue)
  }
}
