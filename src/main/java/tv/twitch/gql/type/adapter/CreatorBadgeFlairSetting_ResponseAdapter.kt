/*
 * Encodes and decodes CreatorBadgeFlairSetting as a JSON string, acting as a stateless singleton.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreatorBadgeFlairSetting

object CreatorBadgeFlairSetting_ResponseAdapter : Adapter<CreatorBadgeFlairSetting> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatorBadgeFlairSetting {
    // The raw string goes straight to safeValueOf; nothing here trims it or changes its case.
    val rawValue = reader.nextString()!!
    return CreatorBadgeFlairSetting.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreatorBadgeFlairSetting,
  ) {
    // Writes rawValue, the form fromJson expects back.
    writer.value(value.rawValue)
  }
}
