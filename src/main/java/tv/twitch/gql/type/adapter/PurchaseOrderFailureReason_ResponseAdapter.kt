/*
 * Converts PurchaseOrderFailureReason between the enum and its JSON string, one token per call.
 * Decoding uses safeValueOf and encoding uses rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PurchaseOrderFailureReason

object PurchaseOrderFailureReason_ResponseAdapter : Adapter<PurchaseOrderFailureReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrderFailureReason {
    // A null token throws NullPointerException at !!, so this adapter fits only non-null fields.
    val rawValue = reader.nextString()!!
    return PurchaseOrderFailureReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseOrderFailureReason,
  ) {
    writer.value(value.rawValue)
  }
}
