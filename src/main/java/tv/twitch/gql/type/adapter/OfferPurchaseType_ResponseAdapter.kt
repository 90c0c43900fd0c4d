/*
 * Maps OfferPurchaseType to and from a bare JSON string. The string is resolved with safeValueOf
 * on input, and rawValue is written on output.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.OfferPurchaseType

object OfferPurchaseType_ResponseAdapter : Adapter<OfferPurchaseType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferPurchaseType {
    // A null string fails at the !! with a NullPointerException, so the lookup never sees null.
    val rawValue = reader.nextString()!!
    return OfferPurchaseType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferPurchaseType,
  ) {
    writer.value(value.rawValue)
  }
}
