/*
 * Serializes a PurchaseOfferInput as the body of a GraphQL input object. Five fields are written
 * every time: offerID, paymentSession, purchasingUserID, quantity and tagBindings. The other seven
 * are written only when their Optional is Present, and each of those is wrapped in a nullable
 * adapter, so Present(null) sends an explicit JSON null. Nested inputs go through their own input
 * adapters wrapped in obj(). Keys follow alphabetical order, so required and optional writes
 * interleave, and fromJson rejects parsing.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.PurchaseOfferInput

public object PurchaseOfferInput_InputAdapter : Adapter<PurchaseOfferInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOfferInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseOfferInput,
  ) {
    // For nested optional objects, Present(null) writes "billingAuthInfo": null. Present(x) writes
    // x's fields inside the braces that obj() adds.
    if (value.billingAuthInfo is Optional.Present) {
      writer.name("billingAuthInfo")
      BillingAuthInfo_InputAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.billingAuthInfo)
    }
    if (value.donationInfo is Optional.Present) {
      writer.name("donationInfo")
      DonationInfoInput_InputAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.donationInfo)
    }
    if (value.giftRecipientUserIDs is Optional.Present) {
      writer.name("giftRecipientUserIDs")
      StringAdapter.list().nullable().optional().toJson(writer,
          customScalarAdapters, value.giftRecipientUserIDs)
    }
    writer.name("offerID")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerID)
    if (value.paymentInstrument is Optional.Present) {
      writer.name("paymentInstrument")
      PaymentInstrumentInput_InputAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.paymentInstrument)
    }
    writer.name("paymentSession")
    // paymentSession has no Optional or nullable wrapper, so it is always written as an object.
    PaymentSession_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.paymentSession)
    if (value.purchaseType is Optional.Present) {
      writer.name("purchaseType")
      // The purchase type goes through the toJson of OfferPurchaseType_ResponseAdapter. It is
      // wrapped so that Absent omits the key and Present(null) writes null.
      OfferPurchaseType_ResponseAdapter.nullable().optional().toJson(writer,
          customScalarAdapters, value.purchaseType)
    }
    writer.name("purchasingUserID")
    StringAdapter.toJson(writer, customScalarAdapters, value.purchasingUserID)
    writer.name("quantity")
    // quantity is written by IntAdapter as a plain JSON number, and no range check happens here.
    IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    writer.name("tagBindings")
    // tagBindings is required here, unlike in PurchasableOfferParams, where it is optional and
    // nullable.
    OfferTagBindingInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.tagBindings)
    if (value.tenantTracking is Optional.Present) {
      writer.name("tenantTracking")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.tenantTracking)
    }
    if (value.userInputTotal is Optional.Present) {
      writer.name("userInputTotal")
      MoneyInput_InputAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.userInputTotal)
    }
  }
}
