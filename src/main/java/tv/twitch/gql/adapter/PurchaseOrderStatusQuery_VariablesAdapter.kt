/*
 * Writes the one PurchaseOrderStatusQuery variable, orderId, as a plain JSON string under the key
 * orderId. The key is always present because the variable is neither Optional nor nullable.
 * Reading these variables from JSON is not supported, and fromJson throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.PurchaseOrderStatusQuery

object PurchaseOrderStatusQuery_VariablesAdapter : Adapter<PurchaseOrderStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrderStatusQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseOrderStatusQuery,
  ) {
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
