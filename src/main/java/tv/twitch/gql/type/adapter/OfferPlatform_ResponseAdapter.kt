/*
 * Reads an OfferPlatform from a JSON string with safeValueOf, and writes one back as its rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.OfferPlatform

object OfferPlatform_ResponseAdapter : Adapter<OfferPlatform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferPlatform {
    // If the reader yields null, the !! throws a NullPointerException before any lookup.
    val rawValue = reader.nextString()!!
    return OfferPlatform.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
