/*
 * Converts CreateVideoBookmarkErrorCode between enum value and JSON string, using safeValueOf to
 * read and rawValue to write.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateVideoBookmarkErrorCode

object CreateVideoBookmarkErrorCode_ResponseAdapter : Adapter<CreateVideoBookmarkErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVideoBookmarkErrorCode {
    // One string token is consumed, and a null result makes the !! throw a NullPointerException.
    val rawValue = reader.nextString()!!
    return CreateVideoBookmarkErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateVideoBookmarkErrorCode,
  ) {
    // The string written matches the form fromJson reads.
    writer.value(value.rawValue)
  }
}
