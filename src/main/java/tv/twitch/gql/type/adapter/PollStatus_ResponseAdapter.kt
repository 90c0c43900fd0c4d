/*
 * Converts PollStatus between its enum form and the JSON string used on the wire.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PollStatus

object PollStatus_ResponseAdapter : Adapter<PollStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollStatus {
    // The !! rejects a null token with NullPointerException, and safeValueOf decides which enum an
    // unmatched string yields.
    val rawValue = reader.nextString()!!
    return PollStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PollStatus,
  ) {
    writer.value(value.rawValue)
  }
}
