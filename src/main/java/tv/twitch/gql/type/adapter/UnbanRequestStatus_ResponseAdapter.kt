/*
 * Maps UnbanRequestStatus to and from JSON. fromJson consumes the next string token and passes it
 * to safeValueOf, and toJson writes the constant's rawValue as a bare value.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UnbanRequestStatus

object UnbanRequestStatus_ResponseAdapter : Adapter<UnbanRequestStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnbanRequestStatus {
    // If nextString returns null, the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return UnbanRequestStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnbanRequestStatus,
  ) {
    writer.value(value.rawValue)
  }
}
