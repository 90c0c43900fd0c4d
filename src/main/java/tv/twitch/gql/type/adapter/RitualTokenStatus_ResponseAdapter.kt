/*
 * Maps RitualTokenStatus to and from a JSON string. fromJson reads one string token and resolves
 * it through safeValueOf. toJson writes the enum's rawValue, so both directions share the same raw
 * text.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RitualTokenStatus

object RitualTokenStatus_ResponseAdapter : Adapter<RitualTokenStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RitualTokenStatus {
    // A null string from the reader throws at the !! instead of being resolved.
    val rawValue = reader.nextString()!!
    return RitualTokenStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RitualTokenStatus,
  ) {
    writer.value(value.rawValue)
  }
}
