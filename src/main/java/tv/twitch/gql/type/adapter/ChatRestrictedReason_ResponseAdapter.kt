/*
 * Adapts ChatRestrictedReason to JSON: decoding passes the read string to safeValueOf, encoding
 * emits the value's rawValue string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ChatRestrictedReason

object ChatRestrictedReason_ResponseAdapter : Adapter<ChatRestrictedReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRestrictedReason {
    val rawValue = reader.nextString()!!
    return ChatRestrictedReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatRestrictedReason,
  ) {
    // Emits only a scalar; any field name must already have been written by the caller.
    writer.value(value.rawValue)
  }
}
