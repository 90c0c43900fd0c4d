/*
 * Describes what the purchasable offer query reads: one nullable Offer, chosen by the params
 * variable, whose fields all come from CheckoutOfferFragmentSelections.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CheckoutOfferFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Offer

object PurchasableOfferQuerySelections {
  /**
   * __typename is read beside the fragment so the runtime can check it against the Offer possible
   * type before applying the checkout offer fields.
   */
  private val purchasableOffer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Offer",
      possibleTypes = listOf(
        "Offer"
      )
    )
    .selections(CheckoutOfferFragmentSelections.root)
    .build()
  )

  /**
   * params is passed as one variable, and its contents are bound when the query runs.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchasableOffer",
      type = Offer.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "params",
        value = CompiledVariable("params")
      )
    ))
    .selections(purchasableOffer)
    .build()
  )
}
