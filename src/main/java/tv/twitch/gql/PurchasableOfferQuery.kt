/*
 * Describes a GraphQL query that fetches one purchasable offer for the given
 * PurchasableOfferParams, wired into Apollo's Query interface. Variables and the response go
 * through generated adapter objects, while document(), id() and name() give the request text and
 * its identity. The offer's fields arrive as a CheckoutOfferFragment object held beside the
 * concrete __typename. Callers therefore read offer data through that fragment, because
 * PurchasableOffer has no fields of its own for it.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.PurchasableOfferQuery_ResponseAdapter
import tv.twitch.gql.adapter.PurchasableOfferQuery_VariablesAdapter
import tv.twitch.gql.fragment.CheckoutOfferFragment
import tv.twitch.gql.selections.PurchasableOfferQuerySelections
import tv.twitch.gql.type.PurchasableOfferParams

class PurchasableOfferQuery(
  val params: PurchasableOfferParams
) : Query<PurchasableOfferQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PurchasableOfferQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The Data adapter, wrapped by obj() to read a JSON object, is what turns the response's data
   * field into Data.
   */
  override fun adapter(): Adapter<Data> = PurchasableOfferQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      tv.twitch.gql.type.Query.type).selections(PurchasableOfferQuerySelections.root).build()

  /**
   * Holds the operation plus both fragment definitions; CheckoutOfferFragment spreads
   * OfferEligibilityFragment, so dropping either definition leaves a spread with no definition.
   * __typename is selected next to the spread because PurchasableOffer needs it as a non-null
   * field.
   */
  override fun document(): String =
      "query PurchasableOfferQuery(${'$'}params: PurchasableOfferParams!) { purchasableOffer(params: ${'$'}params) { __typename ...CheckoutOfferFragment } }  fragment OfferEligibilityFragment on Offer { platform eligibility { isEligible reasonCode } }  fragment CheckoutOfferFragment on Offer { __typename id ...OfferEligibilityFragment listing { chargeModel { external { self { checkoutSKU } provider } } } giftType quantity { min max } }"

  /**
   * Only params takes part in equality and hashing, so queries with equal params are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchasableOfferQuery) return false
    if (params != other.params) return false
    return true
  }

  override fun hashCode(): Int = params.hashCode()

  /**
   * A constant that is not derived from document() at runtime, so changing the document text does
   * not update it.
   */
  override fun id(): String = "1ebef0728bff5cd65151c8bb2a8d266e90d6740ecc0ca79ef0b83681b069164d"

  override fun name(): String = "PurchasableOfferQuery"

  override fun toString(): String = "PurchasableOfferQuery(params=$params)"

  class Data(
    val purchasableOffer: PurchasableOffer?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (purchasableOffer != other.purchasableOffer) return false
      return true
    }

    override fun hashCode(): Int = purchasableOffer?.hashCode() ?: 0

    override fun toString(): String = "Data(purchasableOffer=$purchasableOffer)"
  }

  /**
   * Both fields are non-null, so a present offer always has a type name and a fragment object;
   * only Data.purchasableOffer itself may be null.
   */
  class PurchasableOffer(
    val __typename: String,
    val checkoutOfferFragment: CheckoutOfferFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PurchasableOffer) return false
      if (__typename != other.__typename) return false
      if (checkoutOfferFragment != other.checkoutOfferFragment) return false
      return true
    }

    /**
     * Folds both fields in declaration order with the usual 31 multiplier: for hash values 2 and 5
     * the result is 31*2+5 = 67.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + checkoutOfferFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "PurchasableOffer(__typename=$__typename, checkoutOfferFragment=$checkoutOfferFragment)"
  }

  companion object
}
