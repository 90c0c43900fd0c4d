/*
 * Serializes ClaimDropRewardsMutation variables as one required string under the key
 * dropInstanceId.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ClaimDropRewardsMutation

object ClaimDropRewardsMutation_VariablesAdapter : Adapter<ClaimDropRewardsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimDropRewardsMutation {
    // Only writing is supported; parsing variables always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClaimDropRewardsMutation,
  ) {
    // The key is spelled dropInstanceId here, while the response field is dropInstanceID, and the
    // two spellings are different JSON keys.
    writer.name("dropInstanceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.dropInstanceId)
  }
}
