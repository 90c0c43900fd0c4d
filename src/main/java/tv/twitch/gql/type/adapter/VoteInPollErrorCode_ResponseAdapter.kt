/*
 * Converts the VoteInPollErrorCode enum to and from a bare JSON string for Apollo: fromJson reads
 * one string token and passes it to safeValueOf, and toJson writes the value's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.VoteInPollErrorCode

object VoteInPollErrorCode_ResponseAdapter : Adapter<VoteInPollErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoteInPollErrorCode {
    // The !! throws a NullPointerException if the reader yields null for this token.
    val rawValue = reader.nextString()!!
    return VoteInPollErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoteInPollErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
