/*
 * Serialises the schedule deletion variables as a single input key, whose object value comes from
 * DeleteScheduleInput_InputAdapter. Reading is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteScheduleMutation
import tv.twitch.gql.type.adapter.DeleteScheduleInput_InputAdapter

object DeleteScheduleMutation_VariablesAdapter : Adapter<DeleteScheduleMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteScheduleMutation {
    // The variables are write-only, so parsing them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteScheduleMutation,
  ) {
    writer.name("input")
    // obj() adds the braces around the input object. This adapter contributes only the key.
    DeleteScheduleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
