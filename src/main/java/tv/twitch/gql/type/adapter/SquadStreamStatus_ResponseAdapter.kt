/*
 * Moves SquadStreamStatus between JSON and the enum. Reading takes one string and resolves it with
 * safeValueOf, and writing emits rawValue as a single JSON string value.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SquadStreamStatus

object SquadStreamStatus_ResponseAdapter : Adapter<SquadStreamStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadStreamStatus {
    // A null result from nextString makes !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return SquadStreamStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SquadStreamStatus,
  ) {
    writer.value(value.rawValue)
  }
}
