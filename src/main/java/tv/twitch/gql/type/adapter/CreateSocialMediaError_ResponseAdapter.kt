/*
 * Converts CreateSocialMediaError to and from a JSON string, with no state between calls.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateSocialMediaError

object CreateSocialMediaError_ResponseAdapter : Adapter<CreateSocialMediaError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSocialMediaError {
    // The string read is handed unchanged to safeValueOf, and the !! turns a null into a
    // NullPointerException.
    val rawValue = reader.nextString()!!
    return CreateSocialMediaError.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateSocialMediaError,
  ) {
    // Output is rawValue as a JSON string.
    writer.value(value.rawValue)
  }
}
