/*
 * Serializes a DoNotRenewSubscriptionInput into request JSON. The two optional fields are written
 * only when Present, then the reason code and the two IDs are written every time. The reason
 * code's encoding comes from DoNotRenewSubscriptionReasonCode_ResponseAdapter, and reading is
 * unsupported.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.DoNotRenewSubscriptionInput

object DoNotRenewSubscriptionInput_InputAdapter : Adapter<DoNotRenewSubscriptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DoNotRenewSubscriptionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DoNotRenewSubscriptionInput
  ) {
    // Both optional fields are also nullable: Absent omits the key, Present(null) writes null, and
    // Present("text") writes "reason": "text".
    if (value.isPendingAcknowledge is Optional.Present) {
      writer.name("isPendingAcknowledge")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isPendingAcknowledge)
    }
    if (value.reason is Optional.Present) {
      writer.name("reason")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.reason)
    }
    writer.name("reasonCode")
    // reasonCode is required and is written unconditionally through the enum adapter, which
    // decides its JSON form.
    DoNotRenewSubscriptionReasonCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.reasonCode)
    writer.name("subscriptionID")
    // subscriptionID and userID are non-null strings with no Present check, so both keys appear in
    // every request.
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionID)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
