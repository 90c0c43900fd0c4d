/*
 * Maps HeroPreset to and from one JSON string. Reading resolves the text with safeValueOf, and
 * writing emits rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.HeroPreset

object HeroPreset_ResponseAdapter : Adapter<HeroPreset> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeroPreset {
    // The !! throws a NullPointerException if the reader returns null.
    val rawValue = reader.nextString()!!
    return HeroPreset.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HeroPreset,
  ) {
    writer.value(value.rawValue)
  }
}
