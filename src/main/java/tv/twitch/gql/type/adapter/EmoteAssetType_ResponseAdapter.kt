/*
 * Reads an EmoteAssetType from a JSON string by way of safeValueOf, and writes it back as its
 * rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.EmoteAssetType

object EmoteAssetType_ResponseAdapter : Adapter<EmoteAssetType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteAssetType {
    // The !! throws a NullPointerException when the reader returns null, before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return EmoteAssetType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EmoteAssetType,
  ) {
    writer.value(value.rawValue)
  }
}
