/*
 * Serializes the content report mutation's variables as a single "input" object built by
 * ReportContentInput_InputAdapter. Only the write direction works.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ReportContentMutation
import tv.twitch.gql.type.adapter.ReportContentInput_InputAdapter

object ReportContentMutation_VariablesAdapter : Adapter<ReportContentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportContentMutation {
    // No read path exists for variables, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportContentMutation,
  ) {
    writer.name("input")
    ReportContentInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
