/*
 * Reads and writes the sub-only-chat mutation's JSON response through three nested adapters: Data
 * holds the optional updateSubscriptionProduct result, that holds an optional product, and the
 * product holds a nullable hasSubOnlyChat flag. Parsing descends level by level, and each fromJson
 * collects only its RESPONSE_NAMES entries and sets absent ones to null. toJson does the reverse
 * and writes every name, including those whose value is null. No field at any level is required,
 * so an empty object at any depth parses without error.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateSubOnlyChatMutation

object UpdateSubOnlyChatMutation_ResponseAdapter {
  object Data : Adapter<UpdateSubOnlyChatMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateSubscriptionProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubOnlyChatMutation.Data {
      var updateSubscriptionProduct: UpdateSubOnlyChatMutation.UpdateSubscriptionProduct? = null

      // The loop ends at the first selectName result other than 0, leaving
      // updateSubscriptionProduct null if the name was never seen.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateSubscriptionProduct = UpdateSubOnlyChatMutation_ResponseAdapter.UpdateSubscriptionProduct.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateSubOnlyChatMutation.Data(
        updateSubscriptionProduct = updateSubscriptionProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSubOnlyChatMutation.Data,
    ) {
      writer.name("updateSubscriptionProduct")
      UpdateSubOnlyChatMutation_ResponseAdapter.UpdateSubscriptionProduct.obj().nullable().toJson(writer, customScalarAdapters, value.updateSubscriptionProduct)
    }
  }

  object UpdateSubscriptionProduct : Adapter<UpdateSubOnlyChatMutation.UpdateSubscriptionProduct> {
    val RESPONSE_NAMES: List<String> = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubOnlyChatMutation.UpdateSubscriptionProduct {
      var product: UpdateSubOnlyChatMutation.Product? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() expects a JSON object, and nullable() lets product be null before it is
          // unwrapped.
          0 -> product = UpdateSubOnlyChatMutation_ResponseAdapter.Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateSubOnlyChatMutation.UpdateSubscriptionProduct(
        product = product
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSubOnlyChatMutation.UpdateSubscriptionProduct,
    ) {
      writer.name("product")
      UpdateSubOnlyChatMutation_ResponseAdapter.Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product : Adapter<UpdateSubOnlyChatMutation.Product> {
    val RESPONSE_NAMES: List<String> = listOf("hasSubOnlyChat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubOnlyChatMutation.Product {
      var hasSubOnlyChat: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts a JSON null and the model field is Boolean?, so both a
          // null and an absent field give a product whose flag is null.
          0 -> hasSubOnlyChat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no !! here, so a Product is built even when the flag was absent.
      return UpdateSubOnlyChatMutation.Product(
        hasSubOnlyChat = hasSubOnlyChat
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSubOnlyChatMutation.Product,
    ) {
      writer.name("hasSubOnlyChat")
      // A null flag is written as an explicit JSON null under the name rather than being left out.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasSubOnlyChat)
    }
  }
}
