/*
 * Writes the clip update mutation's single input variable as a nested JSON object through its
 * input-type adapter, always including the key. Reading variables back throws
 * IllegalStateException, since they are only sent, never received.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateClipMutation
import tv.twitch.gql.type.adapter.UpdateClipInput_InputAdapter

object UpdateClipMutation_VariablesAdapter : Adapter<UpdateClipMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateClipMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateClipMutation,
  ) {
    writer.name("input")
    UpdateClipInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
