/*
 * Holds a preview offer: its __typename and id, the embedded OfferEligibilityFragment read from
 * the same JSON object, and an optional listing, gift type and quantity.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.CreditType
import tv.twitch.gql.type.GiftType

data class PreviewOfferFragment(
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

  /**
   * credit and external are independent and both nullable.
   */
  data class ChargeModel(
    val credit: Credit?,
    val external: External?,
  )

  data class Credit(
    val creditType: CreditType,
  )

  data class External(
    val previewSKU: String,
    val provider: String,
  )

  data class Quantity(
    val min: Int,
    val max: Int,
  )
}
