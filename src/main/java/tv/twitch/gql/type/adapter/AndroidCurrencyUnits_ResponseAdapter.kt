/*
 * Moves AndroidCurrencyUnits between its enum form and its JSON string; besides response parsing,
 * AndroidReceiptDataInput_InputAdapter also uses toJson to write the units field of a receipt.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.AndroidCurrencyUnits

object AndroidCurrencyUnits_ResponseAdapter : Adapter<AndroidCurrencyUnits> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidCurrencyUnits {
    // nextString()!! rejects a JSON null with NullPointerException.
    val rawValue = reader.nextString()!!
    return AndroidCurrencyUnits.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AndroidCurrencyUnits,
  ) {
    writer.value(value.rawValue)
  }
}
