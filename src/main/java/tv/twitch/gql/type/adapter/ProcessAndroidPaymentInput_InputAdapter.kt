/*
 * Serializes a ProcessAndroidPaymentInput into the fields of a GraphQL input object, one
 * name/value pair per field, in alphabetical key order. toJson writes only the pairs, and the
 * surrounding braces come from whatever wraps this adapter, as obj() does for the nested inputs
 * here. Required fields are written every time, while the two Optional fields are written only
 * when Present. Reading is not supported.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.ProcessAndroidPaymentInput
import tv.twitch.gql.type.adapter.AndroidPaymentTrackingDataInput_InputAdapter
import tv.twitch.gql.type.adapter.AndroidReceiptDataInput_InputAdapter

public object ProcessAndroidPaymentInput_InputAdapter : Adapter<ProcessAndroidPaymentInput> {
  /**
   * This adapter only serializes, so it must not be used to parse a response; any read fails with
   * IllegalStateException instead of building a value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcessAndroidPaymentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProcessAndroidPaymentInput,
  ) {
    // An Absent list leaves the key out entirely, and a Present list is written as a JSON array of
    // strings. There is no nullable() layer here, so the list inside Present is not expected to be
    // null.
    if (value.giftRecipientUserIDs is Optional.Present) {
      // writer.name sits inside the guard so a key is never written without the value that must
      // follow it.
      writer.name("giftRecipientUserIDs")
      StringAdapter.list().optional().toJson(writer,
          customScalarAdapters, value.giftRecipientUserIDs)
    }
    writer.name("offerID")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerID)
    writer.name("purchasingUserID")
    StringAdapter.toJson(writer, customScalarAdapters, value.purchasingUserID)
    writer.name("quantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    writer.name("receiptData")
    // obj() opens and closes a nested JSON object around the fields that the receipt adapter
    // writes.
    AndroidReceiptDataInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.receiptData)
    writer.name("tagBindings")
    // This array is required: each binding becomes its own object, and an empty list is written as
    // [].
    OfferTagBindingInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.tagBindings)
    if (value.trackingData is Optional.Present) {
      writer.name("trackingData")
      AndroidPaymentTrackingDataInput_InputAdapter.obj().optional().toJson(writer,
          customScalarAdapters, value.trackingData)
    }
  }
}
