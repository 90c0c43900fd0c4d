/*
 * Encodes an AddAutohostChannelsInput into request JSON with a string list of channelIDs followed
 * by the userID string; decoding it is not supported.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import tv.twitch.gql.type.AddAutohostChannelsInput

object AddAutohostChannelsInput_InputAdapter : Adapter<AddAutohostChannelsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAutohostChannelsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddAutohostChannelsInput,
  ) {
    writer.name("channelIDs")
    // list() wraps StringAdapter so the entries go out as strings inside one JSON array, e.g.
    // channelIDs holding "a" and "b" becomes an array of two strings.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.channelIDs)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
