/*
 * Writes the subscription-settings mutation's variables as a single "input" object whose fields
 * are supplied by the input-type adapter; this adapter never reads.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateSubFlairHiddenMutation
import tv.twitch.gql.type.adapter.UpdateUserSubscriptionSettingsInput_InputAdapter

object UpdateSubFlairHiddenMutation_VariablesAdapter : Adapter<UpdateSubFlairHiddenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubFlairHiddenMutation {
    // Variables are only sent, never received, so reading them is treated as a programming error
    // and throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateSubFlairHiddenMutation,
  ) {
    writer.name("input")
    UpdateUserSubscriptionSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
