/*
 * Writes the redemption mutation's variables as one "input" object built by
 * RedeemRitualTokenInput_InputAdapter. The adapter only serializes, and its read side refuses to
 * run.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RedeemRitualTokenMutation
import tv.twitch.gql.type.adapter.RedeemRitualTokenInput_InputAdapter

object RedeemRitualTokenMutation_VariablesAdapter : Adapter<RedeemRitualTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemRitualTokenMutation {
    // Mutation variables travel only outward, so there is no JSON to read them from and any call
    // here throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RedeemRitualTokenMutation,
  ) {
    writer.name("input")
    RedeemRitualTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
