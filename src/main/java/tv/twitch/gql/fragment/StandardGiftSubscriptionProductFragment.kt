/*
 * Models a gift subscription product: id, tier, optional emote list, and gifting offers whose
 * optional offer carries a type name and a preview offer fragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class StandardGiftSubscriptionProductFragment(
  val id: String,
  val tier: String,
  val emotes: List<Emote?>?,
  val gifting: Gifting,
) : Fragment.Data {
  data class Emote(
    val id: String?,
  )

  data class Gifting(
    val standard: List<Standard>?,
  )

  data class Standard(
    val offer: Offer?,
  )

  data class Offer(
    val __typename: String,
    val previewOfferFragment: PreviewOfferFragment,
  )
}
