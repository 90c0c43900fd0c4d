/*
 * Writes the variables of SpendPrimeSubscriptionCreditMutation: a single input object under the
 * key input, encoded by SpendSubscriptionCreditInput_InputAdapter inside obj() so its fields get
 * their own braces.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SpendPrimeSubscriptionCreditMutation
import tv.twitch.gql.type.adapter.SpendSubscriptionCreditInput_InputAdapter

object SpendPrimeSubscriptionCreditMutation_VariablesAdapter : Adapter<SpendPrimeSubscriptionCreditMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpendPrimeSubscriptionCreditMutation {
    // Variables are write-only, so decoding throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpendPrimeSubscriptionCreditMutation,
  ) {
    // No Optional check guards this key, so input is written on every call.
    writer.name("input")
    SpendSubscriptionCreditInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
