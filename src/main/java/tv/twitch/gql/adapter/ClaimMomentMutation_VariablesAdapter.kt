/*
 * Serializes ClaimMomentMutation variables as one required momentID string, leaving the enclosing
 * JSON object to the caller.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ClaimMomentMutation

object ClaimMomentMutation_VariablesAdapter : Adapter<ClaimMomentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimMomentMutation {
    // Parsing variables is not supported, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClaimMomentMutation,
  ) {
    // momentID is written with StringAdapter, not a nullable adapter, so a value is always written
    // under this key.
    writer.name("momentID")
    StringAdapter.toJson(writer, customScalarAdapters, value.momentID)
  }
}
