/*
 * Writes the transaction-count query's single variable, criteria, as a nested input object;
 * reading variables back from JSON always throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PaymentTransactionCountQuery
import tv.twitch.gql.type.adapter.PaymentTransactionConnectionCriteriaInput_InputAdapter

object PaymentTransactionCountQuery_VariablesAdapter : Adapter<PaymentTransactionCountQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentTransactionCountQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentTransactionCountQuery,
  ) {
    // criteria is not wrapped in Optional, so it is written on every call, as a JSON object built
    // by the criteria input adapter through obj().
    writer.name("criteria")
    PaymentTransactionConnectionCriteriaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.criteria)
  }
}
