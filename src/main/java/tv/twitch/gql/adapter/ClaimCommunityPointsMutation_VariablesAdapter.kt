/*
 * Serializes ClaimCommunityPointsMutation variables as one required input object, handing its
 * fields to ClaimCommunityPointsInput_InputAdapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ClaimCommunityPointsMutation
import tv.twitch.gql.type.adapter.ClaimCommunityPointsInput_InputAdapter

object ClaimCommunityPointsMutation_VariablesAdapter : Adapter<ClaimCommunityPointsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimCommunityPointsMutation {
    // Variables are only written here; any attempt to parse them throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClaimCommunityPointsMutation,
  ) {
    writer.name("input")
    // obj() opens and closes a JSON object around the input adapter's fields, so the value nests
    // under the input key.
    ClaimCommunityPointsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
