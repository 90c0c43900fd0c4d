/*
 * Describes, as Apollo compiled selections, the field tree a subscription product fragment reads:
 * product scalars, emotes, emote modifiers, the owner and their badges, offers, gifting offers and
 * the viewer's own benefit. Each private list is the sub-selection for the same-named object field
 * and is passed to that field's builder through selections(), and root ties them together. Object
 * properties initialize in declaration order, so each sub-list sits above the list that refers to
 * it, and root comes last. Badge and offer data come from other fragments' root lists.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Badge
import tv.twitch.gql.type.Emote
import tv.twitch.gql.type.EmoteAssetType
import tv.twitch.gql.type.EmoteModifier
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Offer
import tv.twitch.gql.type.PermanentEmoteModifier
import tv.twitch.gql.type.SubscriptionBenefit
import tv.twitch.gql.type.SubscriptionCommunityGifting
import tv.twitch.gql.type.SubscriptionGift
import tv.twitch.gql.type.SubscriptionGifting
import tv.twitch.gql.type.SubscriptionPlatform
import tv.twitch.gql.type.SubscriptionProduct
import tv.twitch.gql.type.SubscriptionProductSelfConnection
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

public object SubscriptionProductFragmentSelections {
  /**
   * Sub-selection for each emote. All three fields are nullable. The enclosing emotes field is
   * Emote.type.list(), so both the list and its elements may be null.
   */
  private val emotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "assetType",
      type = EmoteAssetType.type
    ).build()
  )

  /**
   * Both modifier fields are non-null. The enclosing list is EmoteModifier.type.notNull().list(),
   * so the list may be null but its entries may not.
   */
  private val emoteModifiers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = PermanentEmoteModifier.type.notNull()
    ).build()
  )

  /**
   * __typename is read so the object's concrete type can be matched against the "Badge" condition.
   * Only on a match does the fragment add the fields in UserBadgeFragmentSelections.root.
   */
  private val broadcastBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Badge",
      possibleTypes = listOf("Badge")
    ).selections(
      selections = UserBadgeFragmentSelections.root
    ).build()
  )

  /**
   * Owner's non-null id and displayName, plus broadcastBadges as a nullable list of nullable Badge
   * objects, each resolved through the broadcastBadges list above.
   */
  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "broadcastBadges",
      type = Badge.type.list()
    ).selections(
      selections = broadcastBadges
    ).build()
  )

  /**
   * Sub-selection for the top-level offers list. It spreads PreviewOfferFragmentSelections.root
   * behind an "Offer" type condition, keyed by __typename.
   */
  private val offers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Offer",
      possibleTypes = listOf("Offer")
    ).selections(
      selections = PreviewOfferFragmentSelections.root
    ).build()
  )

  /**
   * Same shape as offers, but for the single nullable offer inside each community gifting entry.
   */
  private val offer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Offer",
      possibleTypes = listOf("Offer")
    ).selections(
      selections = PreviewOfferFragmentSelections.root
    ).build()
  )

  /**
   * Each community gifting entry selects only its nullable offer.
   */
  private val community: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "offer",
      type = Offer.type
    ).selections(
      selections = offer
    ).build()
  )

  /**
   * gifting itself is non-null in root, while its community field is a nullable list of non-null
   * entries.
   */
  private val gifting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "community",
      type = SubscriptionCommunityGifting.type.notNull().list()
    ).selections(
      selections = community
    ).build()
  )

  /**
   * Nested under benefit.gift, which is nullable. When the gift object is present, isGift is
   * always non-null.
   */
  private val gift: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isGift",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Product reached through self.benefit.product. It reads only id and hasAdFree, not the full set
   * of top-level product fields.
   */
  private val product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasAdFree",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The viewer's benefit. id, platform and purchasedWithPrime are non-null, while originID, endsAt
   * and renewsAt may be null. The gift and product objects are nullable and use the gift and
   * product lists above.
   */
  private val benefit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "originID",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "platform",
      type = SubscriptionPlatform.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endsAt",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "renewsAt",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "purchasedWithPrime",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "gift",
      type = SubscriptionGift.type
    ).selections(
      selections = gift
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = SubscriptionProduct.type
    ).selections(
      selections = product
    ).build()
  )

  /**
   * self is nullable, and so is its benefit. A reader must handle null at both levels before it
   * reaches benefit fields.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "benefit",
      type = SubscriptionBenefit.type
    ).selections(
      selections = benefit
    ).build()
  )

  /**
   * Top of the tree. As a worked path, a response value at self.benefit.product.hasAdFree is
   * resolved by walking root to self, then benefit, then product. gifting is the only non-null
   * object field here, whereas owner, self and the emote and offer lists may be null.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emoteSetID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "hasAdFree",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emotes",
      type = Emote.type.list()
    ).selections(
      selections = emotes
    ).build(),
    CompiledField.Builder(
      name = "emoteModifiers",
      type = EmoteModifier.type.notNull().list()
    ).selections(
      selections = emoteModifiers
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(
      selections = owner
    ).build(),
    CompiledField.Builder(
      name = "offers",
      type = Offer.type.notNull().list()
    ).selections(
      selections = offers
    ).build(),
    CompiledField.Builder(
      name = "gifting",
      type = SubscriptionGifting.type.notNull()
    ).selections(
      selections = gifting
    ).build(),
    CompiledField.Builder(
      name = "self",
      type = SubscriptionProductSelfConnection.type
    ).selections(
      selections = self
    ).build()
  )
}
