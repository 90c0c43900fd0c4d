/*
 * Converts the BitsProductsQuery response between JSON and its typed model. Reading starts at
 * Data, goes to the optional currentUser, then to an optional list of BitsProduct, each of which
 * may hold an optional Promo. Each adapter fills locals in a selectName loop and builds its model
 * only after the object's keys are consumed. Enum values for type are delegated to
 * BitsProductType_ResponseAdapter. Writing mirrors reading key for key, and the adapters refer to
 * each other by name, so their declaration order has no effect.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.BitsProductsQuery
import tv.twitch.gql.type.BitsProductType
import tv.twitch.gql.type.adapter.BitsProductType_ResponseAdapter

object BitsProductsQuery_ResponseAdapter {
  object BitsProduct : Adapter<BitsProductsQuery.BitsProduct> {
    /**
     * Six keys map to indexes 0 to 5 in the when below (for example, "offerID" is 2), so adding a
     * key means extending both in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("amount", "id", "offerID", "promo", "type", "restrictedToCurrencies")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsProductsQuery.BitsProduct {
      var amount: Int? = null
      var id: String? = null
      var offerID: String? = null
      var promo: BitsProductsQuery.Promo? = null
      var type: BitsProductType? = null
      var restrictedToCurrencies: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // offerID is the only nullable scalar here; NullableStringAdapter accepts JSON null, so
          // a product without an offer ID still reads.
          2 -> offerID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> promo = BitsProductsQuery_ResponseAdapter.Promo.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> type = BitsProductType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Read as a JSON array of strings without nullable(); an empty array [] gives an empty
          // list, and the key itself is required at construction below.
          5 -> restrictedToCurrencies = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // amount, id, type and restrictedToCurrencies are required. For example, a product with
      // amount, id and type but no restrictedToCurrencies key throws NullPointerException at the
      // last !!.
      return BitsProductsQuery.BitsProduct(
        amount = amount!!,
        id = id!!,
        offerID = offerID,
        promo = promo,
        type = type!!,
        restrictedToCurrencies = restrictedToCurrencies!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsProductsQuery.BitsProduct,
    ) {
      writer.name("amount")
      IntAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("offerID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerID)
      writer.name("promo")
      BitsProductsQuery_ResponseAdapter.Promo.obj().nullable().toJson(writer, customScalarAdapters, value.promo)
      writer.name("type")
      BitsProductType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("restrictedToCurrencies")
      // Written without nullable(), matching the non-null list in the model.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.restrictedToCurrencies)
    }
  }

  object CurrentUser : Adapter<BitsProductsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("bitsProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsProductsQuery.CurrentUser {
      var bitsProducts: List<BitsProductsQuery.BitsProduct>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null but its items may not; each BitsProduct item is read in one pass,
          // so obj() is not buffered here.
          0 -> bitsProducts = BitsProductsQuery_ResponseAdapter.BitsProduct.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BitsProductsQuery.CurrentUser(
        bitsProducts = bitsProducts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsProductsQuery.CurrentUser,
    ) {
      writer.name("bitsProducts")
      BitsProductsQuery_ResponseAdapter.BitsProduct.obj().list().nullable().toJson(writer, customScalarAdapters, value.bitsProducts)
    }
  }

  object Promo : Adapter<BitsProductsQuery.Promo> {
    /**
     * All three Promo keys are required strings, so a promo object missing any of them throws
     * NullPointerException at construction; promo itself may still be null on a product.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsProductsQuery.Promo {
      var id: String? = null
      var title: String? = null
      var type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BitsProductsQuery.Promo(
        id = id!!,
        title = title!!,
        type = type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsProductsQuery.Promo,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object Data : Adapter<BitsProductsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsProductsQuery.Data {
      var currentUser: BitsProductsQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Response entry point: a null or missing currentUser gives Data with currentUser null.
          0 -> currentUser = BitsProductsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BitsProductsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsProductsQuery.Data,
    ) {
      writer.name("currentUser")
      BitsProductsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }
}
