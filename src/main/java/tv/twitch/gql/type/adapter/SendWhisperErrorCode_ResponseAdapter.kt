/*
 * Maps SendWhisperErrorCode to and from its JSON string. fromJson reads one string token and
 * resolves it through safeValueOf. toJson writes rawValue, so a round trip keeps the raw text.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SendWhisperErrorCode

object SendWhisperErrorCode_ResponseAdapter : Adapter<SendWhisperErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendWhisperErrorCode {
    // The !! rejects a null token with a NullPointerException.
    val rawValue = reader.nextString()!!
    return SendWhisperErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendWhisperErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
