/*
 * Maps CreditType to and from its JSON string form for GraphQL enum fields.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreditType

object CreditType_ResponseAdapter : Adapter<CreditType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditType {
    // The !! turns a null read into a NullPointerException, and non-null strings go to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return CreditType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreditType,
  ) {
    // Writes rawValue as a JSON string.
    writer.value(value.rawValue)
  }
}
