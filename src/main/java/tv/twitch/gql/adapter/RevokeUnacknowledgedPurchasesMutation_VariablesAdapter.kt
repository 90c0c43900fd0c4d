/*
 * Serializes the variables of RevokeUnacknowledgedPurchasesMutation as a single "input" field. Its
 * body is produced by RevokeUnacknowledgedPurchasesInput_InputAdapter through obj(). Because only
 * a name and value are written, the caller must open and close the enclosing object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RevokeUnacknowledgedPurchasesMutation
import tv.twitch.gql.type.adapter.RevokeUnacknowledgedPurchasesInput_InputAdapter

object RevokeUnacknowledgedPurchasesMutation_VariablesAdapter : Adapter<RevokeUnacknowledgedPurchasesMutation> {
  /**
   * Always throws IllegalStateException, because this adapter only serves outgoing variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeUnacknowledgedPurchasesMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RevokeUnacknowledgedPurchasesMutation,
  ) {
    writer.name("input")
    RevokeUnacknowledgedPurchasesInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
