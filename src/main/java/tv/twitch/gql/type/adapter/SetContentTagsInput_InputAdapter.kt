/*
 * Writes a SetContentTagsInput as four required fields: "authorID", "contentID", a "contentType"
 * enum written by ContentType_ResponseAdapter, and a "tagIDs" string array. fromJson throws since
 * the type is only sent.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import tv.twitch.gql.type.SetContentTagsInput

object SetContentTagsInput_InputAdapter : Adapter<SetContentTagsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetContentTagsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetContentTagsInput,
  ) {
    writer.name("authorID")
    StringAdapter.toJson(writer, customScalarAdapters, value.authorID)
    writer.name("contentID")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentID)
    writer.name("contentType")
    ContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
    writer.name("tagIDs")
    // tagIDs becomes a JSON array in list order. An empty list still writes the key, with [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.tagIDs)
  }
}
