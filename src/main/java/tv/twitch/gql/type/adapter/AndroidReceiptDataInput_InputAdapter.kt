/*
 * Serializes an AndroidReceiptDataInput with five required fields in fixed order: currency, price,
 * rawReceipt and signedReceipt as strings, then units as an enum string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.AndroidReceiptDataInput

object AndroidReceiptDataInput_InputAdapter : Adapter<AndroidReceiptDataInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidReceiptDataInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AndroidReceiptDataInput,
  ) {
    writer.name("currency")
    // StringAdapter is the non-null adapter, so each of these string fields is always written with
    // a string value.
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("price")
    StringAdapter.toJson(writer, customScalarAdapters, value.price)
    writer.name("rawReceipt")
    StringAdapter.toJson(writer, customScalarAdapters, value.rawReceipt)
    writer.name("signedReceipt")
    StringAdapter.toJson(writer, customScalarAdapters, value.signedReceipt)
    writer.name("units")
    // The enum goes through its response adapter, which writes the rawValue string.
    AndroidCurrencyUnits_ResponseAdapter.toJson(writer, customScalarAdapters, value.units)
  }
}
