/*
 * Reads and writes PurchaseOrderState values as JSON strings, routing decoding through safeValueOf
 * and encoding through rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PurchaseOrderState

object PurchaseOrderState_ResponseAdapter : Adapter<PurchaseOrderState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrderState {
    // The !! rejects a null token with NullPointerException.
    val rawValue = reader.nextString()!!
    return PurchaseOrderState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseOrderState,
  ) {
    // Emits one string value with no field name.
    writer.value(value.rawValue)
  }
}
