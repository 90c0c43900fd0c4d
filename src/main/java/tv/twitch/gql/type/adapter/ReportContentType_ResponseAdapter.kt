/*
 * Reads and writes ReportContentType as a JSON string, decoding through safeValueOf and encoding
 * through rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ReportContentType

object ReportContentType_ResponseAdapter : Adapter<ReportContentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportContentType {
    // A null token fails with NullPointerException at !!.
    val rawValue = reader.nextString()!!
    return ReportContentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportContentType,
  ) {
    // Emits the bare raw string, the form that fromJson expects.
    writer.value(value.rawValue)
  }
}
