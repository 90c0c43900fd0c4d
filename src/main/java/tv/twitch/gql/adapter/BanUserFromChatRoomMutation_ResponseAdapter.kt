/*
 * Maps the JSON result of BanUserFromChatRoomMutation to its typed model and back through three
 * nested adapters. Data holds an optional banUserFromChatRoom, which holds an optional error,
 * which holds a required code. Each level reads its one field in a selectName loop and passes
 * nested objects to the next adapter via obj().nullable(). Writing emits the same keys in the same
 * order, nulls included. Only code is mandatory, so a missing code is the one place where reading
 * fails.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.BanUserFromChatRoomMutation
import tv.twitch.gql.type.BanUserFromChatRoomErrorCode
import tv.twitch.gql.type.adapter.BanUserFromChatRoomErrorCode_ResponseAdapter

object BanUserFromChatRoomMutation_ResponseAdapter {
  object Data : Adapter<BanUserFromChatRoomMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("banUserFromChatRoom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BanUserFromChatRoomMutation.Data {
      var banUserFromChatRoom: BanUserFromChatRoomMutation.BanUserFromChatRoom? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing banUserFromChatRoom leaves Data.banUserFromChatRoom null
          // instead of failing.
          0 -> banUserFromChatRoom = BanUserFromChatRoomMutation_ResponseAdapter.BanUserFromChatRoom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BanUserFromChatRoomMutation.Data(
        banUserFromChatRoom = banUserFromChatRoom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BanUserFromChatRoomMutation.Data,
    ) {
      writer.name("banUserFromChatRoom")
      BanUserFromChatRoomMutation_ResponseAdapter.BanUserFromChatRoom.obj().nullable().toJson(writer, customScalarAdapters, value.banUserFromChatRoom)
    }
  }

  object BanUserFromChatRoom : Adapter<BanUserFromChatRoomMutation.BanUserFromChatRoom> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BanUserFromChatRoomMutation.BanUserFromChatRoom {
      var error: BanUserFromChatRoomMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error is nullable, so a response such as {"error":null} reads as a BanUserFromChatRoom
          // whose error is null.
          0 -> error = BanUserFromChatRoomMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BanUserFromChatRoomMutation.BanUserFromChatRoom(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BanUserFromChatRoomMutation.BanUserFromChatRoom,
    ) {
      writer.name("error")
      BanUserFromChatRoomMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<BanUserFromChatRoomMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BanUserFromChatRoomMutation.Error {
      var code: BanUserFromChatRoomErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum value is parsed by BanUserFromChatRoomErrorCode_ResponseAdapter; this adapter
          // keeps no mapping of its own.
          0 -> code = BanUserFromChatRoomErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required: an error object with no code key throws NullPointerException here.
      return BanUserFromChatRoomMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BanUserFromChatRoomMutation.Error,
    ) {
      writer.name("code")
      // There is no nullable() wrapper because value.code is non-null in the model; a present
      // error always writes a real code.
      BanUserFromChatRoomErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
