/*
 * Serializes an UpdateChatColorInput into request JSON by writing its one color member, and
 * refuses to read the type back.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateChatColorInput

object UpdateChatColorInput_InputAdapter : Adapter<UpdateChatColorInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatColorInput {
    // This always throws, so the adapter can only write. Any attempt to parse the type from a
    // response fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateChatColorInput,
  ) {
    // No beginObject or endObject call is made, so the caller must already have opened the
    // enclosing object.
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)
  }
}
