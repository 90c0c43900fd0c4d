/*
 * Declares, as Apollo compiled selections, which fields a gift subscription product fragment
 * reads: its id, its tier, its emote ids and the standard gifting offer for one recipient. Each
 * private list is a nested selection set attached to its parent field through selections(), giving
 * the path root, gifting, standard, offer. Kotlin runs object initializers from top to bottom, so
 * a child list must stay above the list that uses it.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Emote
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Offer
import tv.twitch.gql.type.SubscriptionGifting
import tv.twitch.gql.type.SubscriptionStandardGifting

public object StandardGiftSubscriptionProductFragmentSelections {
  private val __emotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build()
  )

  /**
   * __typename is read beside the Offer spread so that the concrete type can be matched against
   * possibleTypes before the preview offer fields apply.
   */
  private val __offer: List<CompiledSelection> = listOf(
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

  private val __standard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "offer",
      type = Offer.type
    ).selections(__offer).build()
  )

  /**
   * The recipientLogin argument is bound to the operation variable login, so standard is resolved
   * for whatever login the caller supplies when the operation runs.
   */
  private val __gifting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "standard",
      type = SubscriptionStandardGifting.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument(
        name = "recipientLogin",
        value = CompiledVariable("login")
      )
    )).selections(__standard).build()
  )

  /**
   * standard is a nullable list of non-null entries, while gifting itself is non-null.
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
      name = "emotes",
      type = Emote.type.list()
    ).selections(__emotes).build(),
    CompiledField.Builder(
      name = "gifting",
      type = SubscriptionGifting.type.notNull()
    ).selections(__gifting).build()
  )
}
