/*
 * Writes the mutation's only variable under the key "input" as a JSON object whose fields come
 * from BanUserFromChatRoomInput_InputAdapter, wrapped in obj(). It writes into an object the
 * caller has already opened. Reading variables is refused with IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.BanUserFromChatRoomMutation
import tv.twitch.gql.type.adapter.BanUserFromChatRoomInput_InputAdapter

object BanUserFromChatRoomMutation_VariablesAdapter : Adapter<BanUserFromChatRoomMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BanUserFromChatRoomMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BanUserFromChatRoomMutation,
  ) {
    writer.name("input")
    BanUserFromChatRoomInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
