/*
 * Serializes PurchaseOfferErrorCode to its raw JSON string and parses strings back into the enum
 * through safeValueOf.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PurchaseOfferErrorCode

object PurchaseOfferErrorCode_ResponseAdapter : Adapter<PurchaseOfferErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOfferErrorCode {
    // Reads a single string, and a null fails at !! with NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return PurchaseOfferErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseOfferErrorCode,
  ) {
    // Writes only the value and leaves any field name to the caller.
    writer.value(value.rawValue)
  }
}
