/*
 * Serializes the variables of ResumeScheduleMutation as one "input" field whose contents come from
 * ResumeScheduleInput_InputAdapter through obj(). No object is opened here, so the caller must
 * have one open on the writer before toJson runs.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ResumeScheduleMutation
import tv.twitch.gql.type.adapter.ResumeScheduleInput_InputAdapter

object ResumeScheduleMutation_VariablesAdapter : Adapter<ResumeScheduleMutation> {
  /**
   * Always throws IllegalStateException, because variables are written and never read back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeScheduleMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResumeScheduleMutation,
  ) {
    writer.name("input")
    ResumeScheduleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
