/*
 * Maps RitualTokenType to and from a JSON string. Reading takes a single string token and hands it
 * to safeValueOf. Writing emits rawValue, which keeps the text the same in both directions.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RitualTokenType

object RitualTokenType_ResponseAdapter : Adapter<RitualTokenType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RitualTokenType {
    // The !! throws on a null token, so safeValueOf always gets a non-null string.
    val rawValue = reader.nextString()!!
    return RitualTokenType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RitualTokenType,
  ) {
    writer.value(value.rawValue)
  }
}
