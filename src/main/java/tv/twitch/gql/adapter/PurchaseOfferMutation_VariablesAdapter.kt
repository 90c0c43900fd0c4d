/*
 * Writes the single PurchaseOfferMutation variable, input, as a nested JSON object through the
 * object-wrapped PurchaseOfferInput input adapter. The key is always present because input is not
 * Optional. Reading these variables back is not supported and throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PurchaseOfferMutation
import tv.twitch.gql.type.adapter.PurchaseOfferInput_InputAdapter

object PurchaseOfferMutation_VariablesAdapter : Adapter<PurchaseOfferMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOfferMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseOfferMutation,
  ) {
    writer.name("input")
    PurchaseOfferInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
