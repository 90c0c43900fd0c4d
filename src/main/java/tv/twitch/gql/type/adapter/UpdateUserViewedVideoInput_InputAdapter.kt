/*
 * Writes UpdateUserViewedVideoInput as four required members: an integer position, the string
 * userID and videoID, and videoType. videoType is encoded by VideoType_ResponseAdapter, which
 * writes the enum's rawValue. Parsing throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateUserViewedVideoInput

object UpdateUserViewedVideoInput_InputAdapter : Adapter<UpdateUserViewedVideoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserViewedVideoInput {
    // This throws unconditionally.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserViewedVideoInput,
  ) {
    // IntAdapter writes position as a JSON number, not a string.
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    writer.name("videoID")
    StringAdapter.toJson(writer, customScalarAdapters, value.videoID)
    // The enum's response adapter is reused here to write its string form.
    writer.name("videoType")
    VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)
  }
}
