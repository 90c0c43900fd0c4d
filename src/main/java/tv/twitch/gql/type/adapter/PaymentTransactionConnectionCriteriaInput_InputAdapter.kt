/*
 * Serializes PaymentTransactionConnectionCriteriaInput into GraphQL input JSON. Four optional
 * filter fields are written only when Present, followed by userID, which is required and always
 * written. fromJson throws since this is an input-only type.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.PaymentTransactionConnectionCriteriaInput
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.PaymentTransactionSort_ResponseAdapter
import tv.twitch.gql.type.adapter.PaymentTransactionTypeFilter_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PaymentTransactionConnectionCriteriaInput_InputAdapter :
    Adapter<PaymentTransactionConnectionCriteriaInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentTransactionConnectionCriteriaInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentTransactionConnectionCriteriaInput
  ) {
    if (value.purchasedAfter is Optional.Present) {
      writer.name("purchasedAfter")
      // The purchase bounds use the plain string adapter, so a Present value carries a non-null
      // string that is sent unchanged.
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.purchasedAfter)
    }
    if (value.purchasedBefore is Optional.Present) {
      writer.name("purchasedBefore")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.purchasedBefore)
    }
    if (value.sortBy is Optional.Present) {
      writer.name("sortBy")
      // sortBy and type hand their value encoding to their own adapters. This file only decides
      // whether each key appears.
      PaymentTransactionSort_ResponseAdapter.optional().toJson(writer, customScalarAdapters, value.sortBy)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      PaymentTransactionTypeFilter_ResponseAdapter.optional().toJson(writer, customScalarAdapters, value.type)
    }
    // userID has no Present check, so a criteria object with every filter Absent still yields
    // "userID" as its only key.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
