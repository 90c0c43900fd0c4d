/*
 * Serializes an UnacknowledgedPurchase into GraphQL variable fields. It writes productID, token
 * and unacknowledgedPurchaseID, all required strings, in that order. The surrounding JSON object
 * must be opened and closed by the caller. Reading the type is not supported.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UnacknowledgedPurchase

object UnacknowledgedPurchase_InputAdapter : Adapter<UnacknowledgedPurchase> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnacknowledgedPurchase {
    // This adapter only writes, so parsing this type throws IllegalStateException at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnacknowledgedPurchase,
  ) {
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("unacknowledgedPurchaseID")
    StringAdapter.toJson(writer, customScalarAdapters, value.unacknowledgedPurchaseID)
  }
}
