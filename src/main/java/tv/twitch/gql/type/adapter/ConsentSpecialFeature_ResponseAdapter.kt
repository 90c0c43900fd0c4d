/*
 * Handles ConsentSpecialFeature as a GraphQL enum value: reading takes one JSON string, and
 * writing emits rawValue. customScalarAdapters is accepted but unused in both directions.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ConsentSpecialFeature

object ConsentSpecialFeature_ResponseAdapter : Adapter<ConsentSpecialFeature> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentSpecialFeature {
    // The non-null assertion makes a null string fail at once with a NullPointerException.
    val rawValue = reader.nextString()!!
    return ConsentSpecialFeature.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentSpecialFeature,
  ) {
    // Output is a quoted JSON string rather than a number or object.
    writer.value(value.rawValue)
  }
}
