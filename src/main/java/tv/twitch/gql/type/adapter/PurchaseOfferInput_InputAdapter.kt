package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PurchaseOfferInput

/**
 * Write-only adapter. Required fields are always written, and optional ones only when Present, in
 * the order they appear here.
 */
public object PurchaseOfferInput_InputAdapter : Adapter<PurchaseOfferInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOfferInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseOfferInput,
  ) {
    if (value.billingAuthInfo is Optional.Present) {
      writer.name("billingAuthInfo")
      Adapters._optional(Adapters._nullable(Adapters._obj(BillingAuthInfo_InputAdapter))).toJson(writer,
          customScalarAdapters, value.billingAuthInfo)
    }
    if (value.donationInfo is Optional.Present) {
      writer.name("donationInfo")
      Adapters._optional(Adapters._nullable(Adapters._obj(DonationInfoInput_InputAdapter))).toJson(writer,
          customScalarAdapters, value.donationInfo)
    }
    if (value.giftRecipientUserIDs is Optional.Present) {
      writer.name("giftRecipientUserIDs")
      Adapters._optional(Adapters._nullable(Adapters._list(Adapters.StringAdapter))).toJson(writer,
          customScalarAdapters, value.giftRecipientUserIDs)
    }
    // offerID, paymentSession, purchasingUserID, quantity and tagBindings are written
    // unconditionally, so every payload produced here carries them.
    writer.name("offerID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.offerID)
    if (value.paymentInstrument is Optional.Present) {
      writer.name("paymentInstrument")
      Adapters._optional(Adapters._nullable(Adapters._obj(PaymentInstrumentInput_InputAdapter))).toJson(writer,
          customScalarAdapters, value.paymentInstrument)
    }
    writer.name("paymentSession")
    Adapters._obj(PaymentSession_InputAdapter).toJson(writer, customScalarAdapters,
        value.paymentSession)
    // purchaseType is written with the enum's response adapter. Present(null) still writes null.
    if (value.purchaseType is Optional.Present) {
      writer.name("purchaseType")
      Adapters._optional(Adapters._nullable(OfferPurchaseType_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.purchaseType)
    }
    writer.name("purchasingUserID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.purchasingUserID)
    writer.name("quantity")
    // quantity is written as a plain JSON integer with no range check, so 0 or negative values
    // pass through unchanged.
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    // Unlike in PurchasableOfferParams, tagBindings is required here, so an empty list still
    // writes [].
    writer.name("tagBindings")
    Adapters._list(Adapters._obj(OfferTagBindingInput_InputAdapter)).toJson(writer,
        customScalarAdapters, value.tagBindings)
    if (value.tenantTracking is Optional.Present) {
      writer.name("tenantTracking")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.tenantTracking)
    }
    // Present(null) sends an explicit null for userInputTotal, while Absent leaves the key out.
    if (value.userInputTotal is Optional.Present) {
      writer.name("userInputTotal")
      Adapters._optional(Adapters._nullable(Adapters._obj(MoneyInput_InputAdapter))).toJson(writer,
          customScalarAdapters, value.userInputTotal)
    }
  }
}
