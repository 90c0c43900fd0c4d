/*
 * Models a checkout offer: its type name, id, embedded eligibility data, and an optional listing,
 * gift type and quantity min/max, with nested classes following the JSON path down to a checkout
 * SKU.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.GiftType

data class CheckoutOfferFragment(
  val __typename: String,
  val id: String,
  val offerEligibilityFragment: OfferEligibilityFragment,
  val listing: Listing?,
  val giftType: GiftType?,
  val quantity: Quantity?,
) : Fragment.Data {
  data class Listing(
    val chargeModel: ChargeModel,
  )

  data class ChargeModel(
    val external: External?,
  )

  data class External(
    val self: Self?,
    val provider: String,
  )

  data class Self(
    val checkoutSKU: String,
  )

  data class Quantity(
    val min: Int,
    val max: Int,
  )
}
