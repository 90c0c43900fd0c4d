/*
 * Reads and writes SubscriptionProductsErrorCode as a JSON string. fromJson consumes one string
 * token and resolves it with safeValueOf, and toJson writes the constant's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SubscriptionProductsErrorCode

object SubscriptionProductsErrorCode_ResponseAdapter : Adapter<SubscriptionProductsErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProductsErrorCode {
    val rawValue = reader.nextString()!!
    return SubscriptionProductsErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubscriptionProductsErrorCode,
  ) {
    // This emits only a value, so the caller must already have written the field name or be inside
    // an array.
    writer.value(value.rawValue)
  }
}
