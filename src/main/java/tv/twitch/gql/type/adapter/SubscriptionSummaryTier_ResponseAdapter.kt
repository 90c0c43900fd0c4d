/*
 * Converts SubscriptionSummaryTier between JSON and the enum. Reading takes one string and looks
 * it up through safeValueOf, and writing emits rawValue as a bare JSON string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SubscriptionSummaryTier

object SubscriptionSummaryTier_ResponseAdapter : Adapter<SubscriptionSummaryTier> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionSummaryTier {
    // The !! turns a null string from the reader into a NullPointerException.
    val rawValue = reader.nextString()!!
    return SubscriptionSummaryTier.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubscriptionSummaryTier,
  ) {
    writer.value(value.rawValue)
  }
}
