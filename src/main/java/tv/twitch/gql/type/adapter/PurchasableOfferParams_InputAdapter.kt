/*
 * Turns a PurchasableOfferParams into input-object JSON in which offerID is the only field written
 * unconditionally. Each of the other four fields is guarded by an Optional.Present check. Keys
 * appear in alphabetical order. Only serialization is supported, and fromJson throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.PurchasableOfferParams

public object PurchasableOfferParams_InputAdapter : Adapter<PurchasableOfferParams> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchasableOfferParams = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchasableOfferParams,
  ) {
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.countryCode)
    }
    // This list, unlike the gift list in ProcessAndroidPaymentInput, is wrapped in nullable(). So
    // Present(null) sends "giftRecipientIDs": null, while Present(listOf("a")) sends ["a"].
    if (value.giftRecipientIDs is Optional.Present) {
      writer.name("giftRecipientIDs")
      StringAdapter.list().nullable().optional().toJson(writer,
          customScalarAdapters, value.giftRecipientIDs)
    }
    // This is the sole required key, so even a value whose Optionals are all Absent produces an
    // object holding just offerID.
    writer.name("offerID")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerID)
    if (value.promotionID is Optional.Present) {
      writer.name("promotionID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.promotionID)
    }
    if (value.tagBindings is Optional.Present) {
      writer.name("tagBindings")
      // The wrappers apply from the inside out: obj() for each binding, list() for the array,
      // nullable() to allow JSON null, and optional() to take the value out of Present.
      OfferTagBindingInput_InputAdapter.obj().list().nullable().optional().toJson(writer,
          customScalarAdapters, value.tagBindings)
    }
  }
}
