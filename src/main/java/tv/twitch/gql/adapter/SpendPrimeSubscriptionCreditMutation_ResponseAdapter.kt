/*
 * Decodes and re-encodes the JSON response of SpendPrimeSubscriptionCreditMutation as a chain of
 * nested adapters, one per selected object. Data holds spendSubscriptionCredit, which holds an
 * error and a subscriptionBenefit; the benefit holds a product, and the product holds its owner.
 * Each fromJson reads only the names in its RESPONSE_NAMES and hands nested objects to the next
 * adapter, wrapped in obj() for the surrounding braces and nullable() for a JSON null. Each toJson
 * writes the same names in the same order, so a decoded value encodes back to the same shape.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SpendPrimeSubscriptionCreditMutation
import tv.twitch.gql.type.SpendSubscriptionCreditErrorCode
import tv.twitch.gql.type.adapter.SpendSubscriptionCreditErrorCode_ResponseAdapter

object SpendPrimeSubscriptionCreditMutation_ResponseAdapter {
  object Data : Adapter<SpendPrimeSubscriptionCreditMutation.Data> {
    /**
     * Field names this level recognizes. The index that selectName returns is a position in this
     * list, so its order must match the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("spendSubscriptionCredit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpendPrimeSubscriptionCreditMutation.Data {
      var spendSubscriptionCredit: SpendPrimeSubscriptionCreditMutation.SpendSubscriptionCredit? = null

      // Reads fields until selectName reports that no listed field remains, which ends the loop. A
      // field absent from the JSON leaves its variable at null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> spendSubscriptionCredit = SpendPrimeSubscriptionCreditMutation_ResponseAdapter.SpendSubscriptionCredit.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SpendPrimeSubscriptionCreditMutation.Data(
        spendSubscriptionCredit = spendSubscriptionCredit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SpendPrimeSubscriptionCreditMutation.Data,
    ) {
      // The key is written even when the value is null, because nullable() then emits a JSON null
      // instead of omitting the field.
      writer.name("spendSubscriptionCredit")
      SpendPrimeSubscriptionCreditMutation_ResponseAdapter.SpendSubscriptionCredit.obj().nullable().toJson(writer, customScalarAdapters, value.spendSubscriptionCredit)
    }
  }

  object SpendSubscriptionCredit : Adapter<SpendPrimeSubscriptionCreditMutation.SpendSubscriptionCredit> {
    /**
     * Index 0 is error and index 1 is subscriptionBenefit. Both may appear in the same object, and
     * either may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "subscriptionBenefit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpendPrimeSubscriptionCreditMutation.SpendSubscriptionCredit {
      var error: SpendPrimeSubscriptionCreditMutation.Error? = null
      var subscriptionBenefit: SpendPrimeSubscriptionCreditMutation.SubscriptionBenefit? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each nested value has its own adapter, and obj() consumes the opening and closing
          // braces of that nested object around the adapter's own field loop.
          0 -> error = SpendPrimeSubscriptionCreditMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> subscriptionBenefit = SpendPrimeSubscriptionCreditMutation_ResponseAdapter.SubscriptionBenefit.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SpendPrimeSubscriptionCreditMutation.SpendSubscriptionCredit(
        error = error,
        subscriptionBenefit = subscriptionBenefit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SpendPrimeSubscriptionCreditMutation.SpendSubscriptionCredit,
    ) {
      writer.name("error")
      SpendPrimeSubscriptionCreditMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("subscriptionBenefit")
      SpendPrimeSubscriptionCreditMutation_ResponseAdapter.SubscriptionBenefit.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionBenefit)
    }
  }

  object Error : Adapter<SpendPrimeSubscriptionCreditMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpendPrimeSubscriptionCreditMutation.Error {
      var code: SpendSubscriptionCreditErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The error code is an enum read as a plain JSON value, so its adapter is called
          // directly, without obj().
          0 -> code = SpendSubscriptionCreditErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required here. An error object with no code key leaves the variable null, and the
      // !! then throws NullPointerException instead of building a partial Error.
      return SpendPrimeSubscriptionCreditMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SpendPrimeSubscriptionCreditMutation.Error,
    ) {
      writer.name("code")
      SpendSubscriptionCreditErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object SubscriptionBenefit : Adapter<SpendPrimeSubscriptionCreditMutation.SubscriptionBenefit> {
    val RESPONSE_NAMES: List<String> = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpendPrimeSubscriptionCreditMutation.SubscriptionBenefit {
      var product: SpendPrimeSubscriptionCreditMutation.Product? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // product may be null, so a benefit with no product decodes to
          // SubscriptionBenefit(product = null).
          0 -> product = SpendPrimeSubscriptionCreditMutation_ResponseAdapter.Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SpendPrimeSubscriptionCreditMutation.SubscriptionBenefit(
        product = product
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SpendPrimeSubscriptionCreditMutation.SubscriptionBenefit,
    ) {
      writer.name("product")
      // A null product is written as an explicit JSON null, which keeps the product key present in
      // the output.
      SpendPrimeSubscriptionCreditMutation_ResponseAdapter.Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product : Adapter<SpendPrimeSubscriptionCreditMutation.Product> {
    val RESPONSE_NAMES: List<String> = listOf("owner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpendPrimeSubscriptionCreditMutation.Product {
      var owner: SpendPrimeSubscriptionCreditMutation.Owner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> owner = SpendPrimeSubscriptionCreditMutation_ResponseAdapter.Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SpendPrimeSubscriptionCreditMutation.Product(
        owner = owner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SpendPrimeSubscriptionCreditMutation.Product,
    ) {
      writer.name("owner")
      SpendPrimeSubscriptionCreditMutation_ResponseAdapter.Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  object Owner : Adapter<SpendPrimeSubscriptionCreditMutation.Owner> {
    /**
     * Owner ends the chain, and both of its fields are read as plain non-nullable strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpendPrimeSubscriptionCreditMutation.Owner {
      var id: String? = null
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required. For example, {"id":"1"} with no displayName throws
      // NullPointerException at displayName!!, while {"id":"1","displayName":"X"} yields Owner(id
      // = "1", displayName = "X").
      return SpendPrimeSubscriptionCreditMutation.Owner(
        id = id!!,
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SpendPrimeSubscriptionCreditMutation.Owner,
    ) {
      // id is written before displayName, matching the order in RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
