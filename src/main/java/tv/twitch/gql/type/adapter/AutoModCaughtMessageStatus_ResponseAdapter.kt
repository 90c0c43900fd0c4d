/*
 * Converts AutoModCaughtMessageStatus between its enum form and the plain JSON string carried in
 * GraphQL payloads, using safeValueOf to read and rawValue to write.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.AutoModCaughtMessageStatus

object AutoModCaughtMessageStatus_ResponseAdapter : Adapter<AutoModCaughtMessageStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoModCaughtMessageStatus {
    // Reads one string token; a JSON null fails at the !! with NullPointerException.
    val rawValue = reader.nextString()!!
    return AutoModCaughtMessageStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AutoModCaughtMessageStatus,
  ) {
    writer.value(value.rawValue)
  }
}
