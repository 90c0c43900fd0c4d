/*
 * Reads DeleteChatMessageStatusCode from one JSON string and writes it as rawValue, ignoring
 * customScalarAdapters in both directions.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DeleteChatMessageStatusCode

object DeleteChatMessageStatusCode_ResponseAdapter : Adapter<DeleteChatMessageStatusCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteChatMessageStatusCode {
    // Consumes exactly one token, which leaves the reader at the next value.
    val rawValue = reader.nextString()!!
    return DeleteChatMessageStatusCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteChatMessageStatusCode,
  ) {
    // The emitted text is the rawValue string that the read path accepts.
    writer.value(value.rawValue)
  }
}
