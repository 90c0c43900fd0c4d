/*
 * Converts HostTargetChannelErrorCode between its JSON string form and the enum. fromJson resolves
 * the string with safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.HostTargetChannelErrorCode

object HostTargetChannelErrorCode_ResponseAdapter : Adapter<HostTargetChannelErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostTargetChannelErrorCode {
    // A null from the reader makes the !! throw a NullPointerException before any lookup, so the
    // result is never null.
    val rawValue = reader.nextString()!!
    return HostTargetChannelErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HostTargetChannelErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
