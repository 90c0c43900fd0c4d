/*
 * Writes a SetFreeformTagsInput as three required fields: "contentID", a "contentType" enum
 * written by FreeformContentType_ResponseAdapter, and a "freeformTagNames" string array. fromJson
 * throws because the type is input only.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import tv.twitch.gql.type.SetFreeformTagsInput

object SetFreeformTagsInput_InputAdapter : Adapter<SetFreeformTagsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFreeformTagsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetFreeformTagsInput,
  ) {
    writer.name("contentID")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentID)
    writer.name("contentType")
    FreeformContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
    writer.name("freeformTagNames")
    // Tag names are written as a JSON array in list order. An empty list yields [] rather than
    // omitting the key.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.freeformTagNames)
  }
}
