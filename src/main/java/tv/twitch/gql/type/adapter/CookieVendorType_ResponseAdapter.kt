/*
 * Translates CookieVendorType to and from a JSON string, using safeValueOf on read and rawValue on
 * write.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CookieVendorType

object CookieVendorType_ResponseAdapter : Adapter<CookieVendorType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CookieVendorType {
    // The !! turns a null read into a NullPointerException.
    val rawValue = reader.nextString()!!
    return CookieVendorType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CookieVendorType,
  ) {
    // Output is the enum's rawValue as a JSON string, the same text fromJson expects.
    writer.value(value.rawValue)
  }
}
