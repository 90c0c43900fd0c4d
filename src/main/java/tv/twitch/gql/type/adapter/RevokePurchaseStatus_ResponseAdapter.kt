/*
 * Maps RevokePurchaseStatus to and from a JSON string. fromJson reads one string token and passes
 * it to safeValueOf, and toJson writes the enum's rawValue, so both directions use the same raw
 * text.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RevokePurchaseStatus

object RevokePurchaseStatus_ResponseAdapter : Adapter<RevokePurchaseStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePurchaseStatus {
    // The !! throws a NullPointerException if the reader yields null, so safeValueOf only ever
    // receives a non-null string.
    val rawValue = reader.nextString()!!
    return RevokePurchaseStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RevokePurchaseStatus,
  ) {
    writer.value(value.rawValue)
  }
}
