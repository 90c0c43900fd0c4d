/*
 * Reads a ConsentStatus from a single JSON string and writes it back as that string, keeping no
 * state.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ConsentStatus

object ConsentStatus_ResponseAdapter : Adapter<ConsentStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentStatus {
    // The !! throws a NullPointerException when nextString yields null, so nullable positions must
    // be handled before this adapter is reached.
    val rawValue = reader.nextString()!!
    return ConsentStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentStatus,
  ) {
    // Writes rawValue, the form fromJson reads back.
    writer.value(value.rawValue)
  }
}
