/*
 * Converts OfferIneligibilityReasonCode to and from a single JSON string. fromJson resolves the
 * string with safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.OfferIneligibilityReasonCode

object OfferIneligibilityReasonCode_ResponseAdapter : Adapter<OfferIneligibilityReasonCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferIneligibilityReasonCode {
    // The !! turns a null from the reader into a NullPointerException, so only non-null text
    // reaches safeValueOf.
    val rawValue = reader.nextString()!!
    return OfferIneligibilityReasonCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferIneligibilityReasonCode,
  ) {
    writer.value(value.rawValue)
  }
}
