/*
 * Serializes CreateProfileImageUploadURLInput as "format" and then "userID"; its field layout and
 * enum handling match the banner upload input adapter.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateProfileImageUploadURLInput

object CreateProfileImageUploadURLInput_InputAdapter : Adapter<CreateProfileImageUploadURLInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileImageUploadURLInput {
    // Always throws, since this type is never decoded from a response.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys go out in the fixed order format, userID, inside an object the caller opened.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateProfileImageUploadURLInput,
  ) {
    writer.name("format")
    // Enum encoding is passed to UserImageUploadFormat_ResponseAdapter rather than written inline.
    UserImageUploadFormat_ResponseAdapter.toJson(writer, customScalarAdapters, value.format)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
