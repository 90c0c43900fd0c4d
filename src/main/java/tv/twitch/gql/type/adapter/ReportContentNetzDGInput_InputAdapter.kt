/*
 * Writes a ReportContentNetzDGInput inside an object the caller has opened, in this order:
 * contentDirectedTo, reporterEmail, then reportingFor. The two enum fields are handed to their
 * response adapters, and decoding is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ReportContentNetzDGInput

object ReportContentNetzDGInput_InputAdapter : Adapter<ReportContentNetzDGInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportContentNetzDGInput {
    // Decoding always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportContentNetzDGInput,
  ) {
    writer.name("contentDirectedTo")
    // The enum adapter writes only the value, so the name call on the line before must come first.
    ReportContentNetzDGContentDirectedTo_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentDirectedTo)
    writer.name("reporterEmail")
    StringAdapter.toJson(writer, customScalarAdapters, value.reporterEmail)
    writer.name("reportingFor")
    ReportContentNetzDGReportingFor_ResponseAdapter.toJson(writer, customScalarAdapters, value.reportingFor)
  }
}
