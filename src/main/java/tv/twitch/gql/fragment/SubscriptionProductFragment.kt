package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class SubscriptionProductFragment(
  val id: String,
  val tier: String,
  val name: String,
  val emoteSetID: String?,
  val hasAdFree: Boolean,
  val emotes: List<Emote?>?,
  val emoteModifiers: List<EmoteModifier>?,
  val owner: Owner?,
  val offers: List<Offer>?,
  val gifting: Gifting,
  val self: Self?,
) : Fragment.Data {
  data class Emote(
    val emoteID: String,
  )

  data class EmoteModifier(
    val emoteID: String,
    val modificationType: String,
  )

  data class Owner(
    val id: String,
    val displayName: String,
    val broadcastBadges: List<BroadcastBadge?>?,
  )

  data class BroadcastBadge(
    val description: String,
    val image1x: String,
  )

  data class Product(
    val id: String,
    val hasAdFree: Boolean,
  )

  data class Benefit(
    val isGift: Boolean,
    val isDigitalSubscription: Boolean,
  )

  data class Offer(
    val id: String,
  )

  data class Offer1(
    val __typename: String,
    val previewOfferFragment: PreviewOfferFragment,
  )

  data class Gifting(
    val id: String,
  )

  data class Self(
    val benefit: Benefit?,
  )
}
