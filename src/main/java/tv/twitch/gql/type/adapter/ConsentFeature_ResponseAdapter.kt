/*
 * Maps ConsentFeature values to and from the plain JSON strings used for GraphQL enums, reading
 * one string token per call.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ConsentFeature

object ConsentFeature_ResponseAdapter : Adapter<ConsentFeature> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentFeature {
    // If nextString returns null, the !! throws a NullPointerException, so this adapter cannot
    // decode an absent value.
    val rawValue = reader.nextString()!!
    return ConsentFeature.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentFeature,
  ) {
    // Writing rawValue keeps the output in the same form fromJson accepts.
    writer.value(value.rawValue)
  }
}
