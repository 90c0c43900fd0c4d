/*
 * Converts VerificationStatus between a JSON string and the enum, using safeValueOf when reading
 * and rawValue when writing.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.VerificationStatus

object VerificationStatus_ResponseAdapter : Adapter<VerificationStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerificationStatus {
    // The !! throws NullPointerException if the value is null.
    val rawValue = reader.nextString()!!
    return VerificationStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerificationStatus,
  ) {
    writer.value(value.rawValue)
  }
}
