/*
 * Parses and writes the response of UnbanUserFromChatRoomMutation through three nested adapters:
 * Data holds an optional unbanUserFromChatRoom object, that object holds an optional error, and
 * the error holds a required code. Each fromJson loops over the fields it knows by index and
 * leaves missing ones null. It hands each nested object to the next adapter, wrapped by obj() for
 * the braces and by nullable() for a JSON null. Each toJson writes the same fields back in a fixed
 * order into an object the caller has opened.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnbanUserFromChatRoomMutation
import tv.twitch.gql.type.UnbanUserFromChatRoomErrorCode
import tv.twitch.gql.type.adapter.UnbanUserFromChatRoomErrorCode_ResponseAdapter

object UnbanUserFromChatRoomMutation_ResponseAdapter {
  object Data : Adapter<UnbanUserFromChatRoomMutation.Data> {
    /**
     * The positions in this list are the indices that selectName returns and that the when
     * branches match.
     */
    val RESPONSE_NAMES: List<String> = listOf("unbanUserFromChatRoom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnbanUserFromChatRoomMutation.Data {
      var unbanUserFromChatRoom: UnbanUserFromChatRoomMutation.UnbanUserFromChatRoom? = null

      // The loop ends when selectName reports no further known field, so fields may arrive in any
      // order and the reader skips unknown ones.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unbanUserFromChatRoom = UnbanUserFromChatRoomMutation_ResponseAdapter.UnbanUserFromChatRoom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnbanUserFromChatRoomMutation.Data(
        unbanUserFromChatRoom = unbanUserFromChatRoom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnbanUserFromChatRoomMutation.Data,
    ) {
      writer.name("unbanUserFromChatRoom")
      UnbanUserFromChatRoomMutation_ResponseAdapter.UnbanUserFromChatRoom.obj().nullable().toJson(writer, customScalarAdapters, value.unbanUserFromChatRoom)
    }
  }

  object UnbanUserFromChatRoom : Adapter<UnbanUserFromChatRoomMutation.UnbanUserFromChatRoom> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnbanUserFromChatRoomMutation.UnbanUserFromChatRoom {
      var error: UnbanUserFromChatRoomMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for error goes through nullable() and gives null without entering
          // Error.fromJson.
          0 -> error = UnbanUserFromChatRoomMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnbanUserFromChatRoomMutation.UnbanUserFromChatRoom(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnbanUserFromChatRoomMutation.UnbanUserFromChatRoom,
    ) {
      writer.name("error")
      UnbanUserFromChatRoomMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<UnbanUserFromChatRoomMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnbanUserFromChatRoomMutation.Error {
      var code: UnbanUserFromChatRoomErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = UnbanUserFromChatRoomErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is non-null in the model, so an error object without a code key throws
      // NullPointerException here. For example, {"error": {}} fails, while {"error": null} gives
      // an UnbanUserFromChatRoom with error = null.
      return UnbanUserFromChatRoomMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnbanUserFromChatRoomMutation.Error,
    ) {
      writer.name("code")
      UnbanUserFromChatRoomErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
