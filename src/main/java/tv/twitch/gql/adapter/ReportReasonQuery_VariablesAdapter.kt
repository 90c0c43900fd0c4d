/*
 * Writes the report reason query's single variable, input, and refuses to read variables back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ReportReasonQuery
import tv.twitch.gql.type.adapter.ReportContentType_ResponseAdapter

object ReportReasonQuery_VariablesAdapter : Adapter<ReportReasonQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportReasonQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportReasonQuery,
  ) {
    writer.name("input")
    // input is an enum value, not an object, so it is written directly through the enum's adapter
    // with no obj() wrapper.
    ReportContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.input)
  }
}
