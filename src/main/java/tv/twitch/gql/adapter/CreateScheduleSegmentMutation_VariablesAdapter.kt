/*
 * Serializes the variables of CreateScheduleSegmentMutation as one "input" entry whose object body
 * comes from CreateScheduleSegmentInput_InputAdapter, and refuses to read variables back from
 * JSON.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateScheduleSegmentMutation
import tv.twitch.gql.type.adapter.CreateScheduleSegmentInput_InputAdapter

object CreateScheduleSegmentMutation_VariablesAdapter : Adapter<CreateScheduleSegmentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleSegmentMutation {
    // Variables are only ever written, so this direction always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateScheduleSegmentMutation,
  ) {
    // No beginObject is called here, so the caller must already have opened the enclosing
    // variables object.
    writer.name("input")
    CreateScheduleSegmentInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
