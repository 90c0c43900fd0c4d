/*
 * Serializes the unban-request acknowledgement mutation's variables, which consist of the single
 * name input; parsing variables back is not supported, so fromJson always throws
 * IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AcknowledgeUnbanRequestMutation
import tv.twitch.gql.type.adapter.AcknowledgeUnbanRequestInput_InputAdapter

object AcknowledgeUnbanRequestMutation_VariablesAdapter : Adapter<AcknowledgeUnbanRequestMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeUnbanRequestMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AcknowledgeUnbanRequestMutation,
  ) {
    writer.name("input")
    // The obj() wrapper opens and closes the JSON object around the fields the input adapter
    // writes.
    AcknowledgeUnbanRequestInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
