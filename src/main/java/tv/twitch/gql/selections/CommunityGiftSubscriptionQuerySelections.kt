/*
 * Describes a query that loads, for the user found by the channelId variable, its id, display name
 * and subscription products. For each product it loads the id, tier, emote ids and community
 * gifting offers. Offers are read through the shared preview offer fragment, with __typename
 * fetched so the Offer type condition can be checked. Child lists sit above the lists that use
 * them because the object's properties initialize top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.PreviewOfferFragmentSelections
import tv.twitch.gql.type.Emote
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Offer
import tv.twitch.gql.type.SubscriptionCommunityGifting
import tv.twitch.gql.type.SubscriptionGifting
import tv.twitch.gql.type.SubscriptionProduct
import tv.twitch.gql.type.User

object CommunityGiftSubscriptionQuerySelections {
  /**
   * An emote's id is nullable here, unlike the non-null product and user ids.
   */
  private val __emotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build()
  )

  private val __offer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Offer",
      possibleTypes = listOf(
        "Offer"
      )
    ).selections(
      selections = PreviewOfferFragmentSelections.root
    ).build()
  )

  private val __community: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "offer",
      type = Offer.type
    ).selections(
      selections = __offer
    ).build()
  )

  /**
   * community is a nullable list of non-null entries, each with an optional offer.
   */
  private val __gifting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "community",
      type = SubscriptionCommunityGifting.type.notNull().list()
    ).selections(
      selections = __community
    ).build()
  )

  /**
   * Of these four fields, only emotes may be null. gifting is non-null, but the community list
   * inside it may still be null.
   */
  private val __subscriptionProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emotes",
      type = Emote.type.list()
    ).selections(
      selections = __emotes
    ).build(),
    CompiledField.Builder(
      name = "gifting",
      type = SubscriptionGifting.type.notNull()
    ).selections(
      selections = __gifting
    ).build()
  )

  /**
   * subscriptionProducts has no notNull() anywhere, so both the list and each product in it may be
   * null.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subscriptionProducts",
      type = SubscriptionProduct.type.list()
    ).selections(
      selections = __subscriptionProducts
    ).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("channelId")
        )
      )
      ).selections(
      selections = __user
    ).build()
  )
}
