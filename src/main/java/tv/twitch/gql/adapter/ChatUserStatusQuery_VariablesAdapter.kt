/*
 * Writes the three required string variables of ChatUserStatusQuery (channelID, userID and
 * channelIDString) in that order, and refuses to read them.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChatUserStatusQuery

object ChatUserStatusQuery_VariablesAdapter : Adapter<ChatUserStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatUserStatusQuery {
    // Decoding variables is not supported and always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatUserStatusQuery,
  ) {
    // All three values are written with StringAdapter, so none of them may be null.
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    writer.name("channelIDString")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelIDString)
  }
}
