/*
 * Reads and writes the JSON response of PurchasableOfferQuery. Data holds a nullable
 * purchasableOffer, and that offer is made of its type name plus the fields of
 * CheckoutOfferFragment. PurchasableOffer.fromJson first reads __typename, then rewinds and hands
 * the same object to the fragment adapter, so Data wraps it with obj(true) to buffer the object
 * and allow a second read. toJson writes the type name and then lets the fragment adapter add its
 * fields to the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PurchasableOfferQuery
import tv.twitch.gql.fragment.CheckoutOfferFragmentImpl_ResponseAdapter

object PurchasableOfferQuery_ResponseAdapter {
  object Data : Adapter<PurchasableOfferQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("purchasableOffer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchasableOfferQuery.Data {
      var purchasableOffer: PurchasableOfferQuery.PurchasableOffer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the offer object so that the rewind in PurchasableOffer.fromJson can
          // go back over it, and a JSON null still yields a null offer.
          0 -> purchasableOffer = PurchasableOfferQuery_ResponseAdapter.PurchasableOffer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PurchasableOfferQuery.Data(
        purchasableOffer = purchasableOffer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchasableOfferQuery.Data,
    ) {
      writer.name("purchasableOffer")
      PurchasableOfferQuery_ResponseAdapter.PurchasableOffer.obj(true).nullable().toJson(writer, customScalarAdapters, value.purchasableOffer)
    }
  }

  object PurchasableOffer : Adapter<PurchasableOfferQuery.PurchasableOffer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchasableOfferQuery.PurchasableOffer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An offer object without __typename fails here with IllegalStateException before the
      // fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Unlike the type-conditioned part in a panel, the fragment is read for every type name,
      // starting again from the beginning of the same buffered object.
      reader.rewind()
      val _checkoutOfferFragment = CheckoutOfferFragmentImpl_ResponseAdapter.CheckoutOfferFragment.fromJson(reader, customScalarAdapters)

      return PurchasableOfferQuery.PurchasableOffer(
        __typename = __typename!!,
        checkoutOfferFragment = _checkoutOfferFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchasableOfferQuery.PurchasableOffer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go flat into the offer's object, with no key of their own.
      CheckoutOfferFragmentImpl_ResponseAdapter.CheckoutOfferFragment.toJson(writer, customScalarAdapters, value.checkoutOfferFragment)
    }
  }
}
