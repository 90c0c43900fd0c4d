/*
 * Serializes the PaymentTransactionSort enum as its raw GraphQL string and parses response strings
 * back into the enum through safeValueOf.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PaymentTransactionSort

object PaymentTransactionSort_ResponseAdapter : Adapter<PaymentTransactionSort> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentTransactionSort {
    // Reads exactly one string token, and the !! throws NullPointerException if the reader returns
    // null.
    val rawValue = reader.nextString()!!
    return PaymentTransactionSort.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentTransactionSort,
  ) {
    writer.value(value.rawValue)
  }
}
