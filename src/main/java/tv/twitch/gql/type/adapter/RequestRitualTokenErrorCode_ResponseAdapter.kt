/*
 * Converts RequestRitualTokenErrorCode between its enum value and its JSON string form, using
 * safeValueOf to read and rawValue to write.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RequestRitualTokenErrorCode

object RequestRitualTokenErrorCode_ResponseAdapter : Adapter<RequestRitualTokenErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestRitualTokenErrorCode {
    // The !! rejects a null token with NullPointerException, so only non-null fields fit this
    // adapter.
    val rawValue = reader.nextString()!!
    return RequestRitualTokenErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RequestRitualTokenErrorCode,
  ) {
    // Writes one value token and no name.
    writer.value(value.rawValue)
  }
}
