/*
 * Converts ReportContentNetzDGReportingFor between the enum and its JSON string.
 * ReportContentNetzDGInput_InputAdapter calls its toJson for the reportingFor field.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ReportContentNetzDGReportingFor

object ReportContentNetzDGReportingFor_ResponseAdapter : Adapter<ReportContentNetzDGReportingFor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportContentNetzDGReportingFor {
    // The !! makes a null token throw NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return ReportContentNetzDGReportingFor.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportContentNetzDGReportingFor,
  ) {
    // Writes only the value, since the calling input adapter has already written the name.
    writer.value(value.rawValue)
  }
}
