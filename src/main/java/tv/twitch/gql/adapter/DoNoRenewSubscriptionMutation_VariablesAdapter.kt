/*
 * Writes the single input variable of DoNoRenewSubscriptionMutation, encoded by
 * DoNotRenewSubscriptionInput_InputAdapter wrapped in obj(), into an already open variables
 * object. This adapter has no decoding path: any call to fromJson throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DoNoRenewSubscriptionMutation
import tv.twitch.gql.type.adapter.DoNotRenewSubscriptionInput_InputAdapter

object DoNoRenewSubscriptionMutation_VariablesAdapter : Adapter<DoNoRenewSubscriptionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DoNoRenewSubscriptionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DoNoRenewSubscriptionMutation,
  ) {
    writer.name("input")
    // obj() writes the braces around whatever the input adapter writes for value.input.
    DoNotRenewSubscriptionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
