/*
 * Reads VoteInAdPollErrorCode by passing the JSON string to safeValueOf, and writes it as
 * rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.VoteInAdPollErrorCode

object VoteInAdPollErrorCode_ResponseAdapter : Adapter<VoteInAdPollErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoteInAdPollErrorCode {
    // A null from the reader makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return VoteInAdPollErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoteInAdPollErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
