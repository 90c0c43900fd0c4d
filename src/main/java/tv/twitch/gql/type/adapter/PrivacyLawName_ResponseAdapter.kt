/*
 * Converts PrivacyLawName between its enum value and its JSON string, in either direction.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PrivacyLawName

object PrivacyLawName_ResponseAdapter : Adapter<PrivacyLawName> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacyLawName {
    // Null input throws NullPointerException at !!, and any other string is passed unchanged to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return PrivacyLawName.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrivacyLawName,
  ) {
    // Output is the raw string, the same form that fromJson reads.
    writer.value(value.rawValue)
  }
}
