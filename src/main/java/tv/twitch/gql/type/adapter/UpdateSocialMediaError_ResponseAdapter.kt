/*
 * Reads and writes UpdateSocialMediaError as a JSON string. safeValueOf turns the string into the
 * enum, and rawValue turns the enum back into a string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateSocialMediaError

object UpdateSocialMediaError_ResponseAdapter : Adapter<UpdateSocialMediaError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSocialMediaError {
    // A JSON null fails the !! check with a NullPointerException.
    val rawValue = reader.nextString()!!
    return UpdateSocialMediaError.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateSocialMediaError,
  ) {
    writer.value(value.rawValue)
  }
}
