/*
 * Holds a subscription product: tier, emotes and modifiers, owner badges, offers, gifting offers
 * and the viewer's own benefit, each nested object as its own data class. Some parts reuse other
 * fragments whole, such as UserBadgeFragment and PreviewOfferFragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.EmoteAssetType
import tv.twitch.gql.type.PermanentEmoteModifier
import tv.twitch.gql.type.SubscriptionPlatform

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
  /**
   * emotes may be null, and so may any single entry; each Emote field is nullable too.
   */
  data class Emote(
    val token: String?,
    val id: String?,
    val assetType: EmoteAssetType?,
  )

  data class EmoteModifier(
    val code: String,
    val name: PermanentEmoteModifier,
  )

  data class Owner(
    val id: String,
    val displayName: String,
    val broadcastBadges: List<BroadcastBadge?>?,
  )

  data class BroadcastBadge(
    val __typename: String,
    val userBadgeFragment: UserBadgeFragment,
  )

  data class Offer(
    val __typename: String,
    val previewOfferFragment: PreviewOfferFragment,
  )

  data class Gifting(
    val community: List<Community>?,
  )

  data class Community(
    val offer: Offer1?,
  )

  /**
   * Offer1 has the same fields as Offer but is a separate type, so the two cannot be passed for
   * each other.
   */
  data class Offer1(
    val __typename: String,
    val previewOfferFragment: PreviewOfferFragment,
  )

  data class Self(
    val benefit: Benefit?,
  )

  /**
   * platform and purchasedWithPrime are required; endsAt and renewsAt are nullable strings.
   */
  data class Benefit(
    val id: String,
    val originID: String?,
    val platform: SubscriptionPlatform,
    val endsAt: String?,
    val renewsAt: String?,
    val purchasedWithPrime: Boolean,
    val gift: Gift?,
    val product: Product?,
  )

  data class Gift(
    val isGift: Boolean,
  )

  data class Product(
    val id: String,
    val hasAdFree: Boolean,
  )
}
