/*
 * Maps DoNotRenewSubscriptionReasonCode to and from one JSON string. Reading passes the string to
 * safeValueOf, and writing emits rawValue, which keeps the two directions symmetric.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DoNotRenewSubscriptionReasonCode

object DoNotRenewSubscriptionReasonCode_ResponseAdapter : Adapter<DoNotRenewSubscriptionReasonCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DoNotRenewSubscriptionReasonCode {
    // The !! makes a null string fail with a NullPointerException here rather than inside
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return DoNotRenewSubscriptionReasonCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DoNotRenewSubscriptionReasonCode,
  ) {
    writer.value(value.rawValue)
  }
}
