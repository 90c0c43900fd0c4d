/*
 * Reads and writes CommunityPointsUnlockEmoteErrorCode as a bare JSON string. Reading hands the
 * string to the enum's safeValueOf, and writing emits its rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CommunityPointsUnlockEmoteErrorCode

object CommunityPointsUnlockEmoteErrorCode_ResponseAdapter : Adapter<CommunityPointsUnlockEmoteErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsUnlockEmoteErrorCode {
    // The string goes to safeValueOf exactly as read, so no trimming or case change happens here;
    // a null read fails at the !! first.
    val rawValue = reader.nextString()!!
    return CommunityPointsUnlockEmoteErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityPointsUnlockEmoteErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
