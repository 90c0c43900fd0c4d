/*
 * Describes one GraphQL query, for the Apollo client, that lists the current user's Bits products
 * for the Android provider. The single Boolean is the only variable and is written by the
 * variables adapter. adapter() parses the reply into Data, CurrentUser, BitsProduct and Promo, and
 * rootField() ties the compiled selections to the Query root type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.BitsProductsQuery_ResponseAdapter
import tv.twitch.gql.adapter.BitsProductsQuery_VariablesAdapter
import tv.twitch.gql.selections.BitsProductsQuerySelections
import tv.twitch.gql.type.BitsProductType

data class BitsProductsQuery(
  val shouldGetOfferID: Boolean,
) : Query<BitsProductsQuery.Data> {
  override fun id(): String =
      "2f7aeb1c76a6557463938a4d3ff3982f404d2e4b94c20848b9cb776e9c79439e"

  override fun document(): String =
      "query BitsProductsQuery(\$shouldGetOfferID: Boolean!) { currentUser { bitsProducts(provider: ANDROID) { amount id offerID @include(if: \$shouldGetOfferID) promo { id title type } type restrictedToCurrencies } } }"

  override fun name(): String = "BitsProductsQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BitsProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BitsProductsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
          .selections(BitsProductsQuerySelections.root).build()

  /**
   * offerID and promo may be null, while restrictedToCurrencies is a non-null list that can still
   * be empty.
   */
  data class BitsProduct(
    val amount: Int,
    val id: String,
    val offerID: String?,
    val promo: Promo?,
    val type: BitsProductType,
    val restrictedToCurrencies: List<String>,
  )

  /**
   * bitsProducts is nullable, so callers must treat a missing list and an empty list as two
   * separate cases.
   */
  data class CurrentUser(
    val bitsProducts: List<BitsProduct>?,
  )

  data class Promo(
    val id: String,
    val title: String,
    val type: String,
  )

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  companion object
}
