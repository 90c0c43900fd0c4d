/*
 * Translates PaymentTransactionTypeFilter values between the enum and its JSON string form,
 * decoding through safeValueOf and encoding through rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PaymentTransactionTypeFilter

object PaymentTransactionTypeFilter_ResponseAdapter : Adapter<PaymentTransactionTypeFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentTransactionTypeFilter {
    // Consumes the current token as a string, and a null result stops decoding with
    // NullPointerException via !!.
    val rawValue = reader.nextString()!!
    return PaymentTransactionTypeFilter.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentTransactionTypeFilter,
  ) {
    // Writes only the value, so any enclosing field name is the caller's to write.
    writer.value(value.rawValue)
  }
}
