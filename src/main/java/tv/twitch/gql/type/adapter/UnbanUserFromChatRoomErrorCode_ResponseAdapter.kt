/*
 * Converts UnbanUserFromChatRoomErrorCode between the enum and a JSON string. fromJson reads one
 * string and resolves it through safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UnbanUserFromChatRoomErrorCode

object UnbanUserFromChatRoomErrorCode_ResponseAdapter : Adapter<UnbanUserFromChatRoomErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnbanUserFromChatRoomErrorCode {
    val rawValue = reader.nextString()!!
    return UnbanUserFromChatRoomErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnbanUserFromChatRoomErrorCode,
  ) {
    // This writes a value only, so the writer must already be positioned after a name or inside an
    // array.
    writer.value(value.rawValue)
  }
}
