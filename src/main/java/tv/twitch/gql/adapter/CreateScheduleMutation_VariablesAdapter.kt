/*
 * Writes the schedule-creation mutation's variables as one "input" key holding the serialized
 * input object. Parsing the variables is rejected by fromJson with an IllegalStateException, since
 * they are only ever written out.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateScheduleMutation
import tv.twitch.gql.type.adapter.CreateScheduleInput_InputAdapter

object CreateScheduleMutation_VariablesAdapter : Adapter<CreateScheduleMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateScheduleMutation,
  ) {
    // The key and value go into an object the caller has already opened; obj() adds braces only
    // around the input itself.
    writer.name("input")
    CreateScheduleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
