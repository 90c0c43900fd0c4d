/*
 * Writes the mutation's variables into the request JSON as a single "input" field and passes the
 * object's contents to the input-type adapter; reading variables back is not supported and throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateScheduleSegmentMutation
import tv.twitch.gql.type.adapter.UpdateScheduleSegmentInput_InputAdapter

object UpdateScheduleSegmentMutation_VariablesAdapter : Adapter<UpdateScheduleSegmentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleSegmentMutation {
    // Variables only travel outward in a request, so any attempt to parse them fails at once
    // instead of building a partial mutation.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateScheduleSegmentMutation,
  ) {
    writer.name("input")
    UpdateScheduleSegmentInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
