/*
 * Serializes the variables of RedeemCommunityPointsCustomRewardMutation into the request body.
 * They go out as a single "input" key, and the input type's adapter writes the object under it.
 * Reading only throws, so this adapter works in one direction.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RedeemCommunityPointsCustomRewardMutation
import tv.twitch.gql.type.adapter.RedeemCommunityPointsCustomRewardInput_InputAdapter

object RedeemCommunityPointsCustomRewardMutation_VariablesAdapter : Adapter<RedeemCommunityPointsCustomRewardMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCommunityPointsCustomRewardMutation {
    // Variables are only ever sent, never parsed back, so any attempt to read them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RedeemCommunityPointsCustomRewardMutation,
  ) {
    writer.name("input")
    // obj() makes the input adapter open and close its own JSON object after the "input" name is
    // written.
    RedeemCommunityPointsCustomRewardInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
