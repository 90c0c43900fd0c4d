/*
 * Writes the two string variables of UnbanUserFromChatRoomMutation, channelID and bannedUserLogin,
 * as JSON fields and rejects parsing.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UnbanUserFromChatRoomMutation

object UnbanUserFromChatRoomMutation_VariablesAdapter : Adapter<UnbanUserFromChatRoomMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnbanUserFromChatRoomMutation {
    // Variables only flow outward, so reading them is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnbanUserFromChatRoomMutation,
  ) {
    // Both variables are plain strings and are always written, in this order, into the object the
    // caller has opened.
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("bannedUserLogin")
    StringAdapter.toJson(writer, customScalarAdapters, value.bannedUserLogin)
  }
}
