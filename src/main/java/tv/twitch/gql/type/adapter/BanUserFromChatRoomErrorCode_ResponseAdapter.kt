/*
 * Translates BanUserFromChatRoomErrorCode between the string found in response JSON and the enum
 * type, and writes the enum back out as its rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.BanUserFromChatRoomErrorCode

object BanUserFromChatRoomErrorCode_ResponseAdapter : Adapter<BanUserFromChatRoomErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BanUserFromChatRoomErrorCode {
    // The !! turns a null error code in the JSON into a NullPointerException.
    val rawValue = reader.nextString()!!
    return BanUserFromChatRoomErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BanUserFromChatRoomErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
