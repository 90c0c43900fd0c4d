/*
 * Writes DeleteVideosInput as a videoIDs string array and refuses to read it back.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import tv.twitch.gql.type.DeleteVideosInput

object DeleteVideosInput_InputAdapter : Adapter<DeleteVideosInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteVideosInput {
    // Always throws, because input types only flow outward.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes inside an object the caller opened.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteVideosInput,
  ) {
    writer.name("videoIDs")
    // list() writes a JSON array of strings in list order; an empty list yields [] and duplicates
    // are kept.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.videoIDs)
  }
}
