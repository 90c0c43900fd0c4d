/*
 * Writes the single input variable of the connection-unlink mutation through its input adapter and
 * refuses to parse variables.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnlinkAmazonConnectionMutation
import tv.twitch.gql.type.adapter.UnlinkAmazonConnectionInput_InputAdapter

object UnlinkAmazonConnectionMutation_VariablesAdapter : Adapter<UnlinkAmazonConnectionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlinkAmazonConnectionMutation {
    // Variables are only written, so parsing them throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnlinkAmazonConnectionMutation,
  ) {
    writer.name("input")
    // The input is always written, wrapped in obj() so that its fields sit in their own object
    // under the "input" key.
    UnlinkAmazonConnectionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
