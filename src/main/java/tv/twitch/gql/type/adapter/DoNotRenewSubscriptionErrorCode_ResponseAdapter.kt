/*
 * Converts the DoNotRenewSubscriptionErrorCode enum to and from a single JSON string. The incoming
 * string is resolved with safeValueOf, and rawValue is written on output.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DoNotRenewSubscriptionErrorCode

object DoNotRenewSubscriptionErrorCode_ResponseAdapter : Adapter<DoNotRenewSubscriptionErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DoNotRenewSubscriptionErrorCode {
    // A null from the reader makes the !! throw a NullPointerException, so no lookup happens on
    // null.
    val rawValue = reader.nextString()!!
    return DoNotRenewSubscriptionErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DoNotRenewSubscriptionErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
