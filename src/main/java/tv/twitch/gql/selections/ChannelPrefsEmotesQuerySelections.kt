/*
 * Selection tree for the current user's emote-related data: subscription products with their
 * emotes, tier and emote modifiers, partner and affiliate roles, the good-standing flag, the
 * subscriber score with emote limits, and the emoticon prefix. The root field currentUser takes no
 * arguments, so the tree needs no variables. Each list is declared before the list that nests it,
 * because object properties initialize in order and selections() captures the list's value at that
 * point.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.EmoteFragmentSelections
import tv.twitch.gql.fragment.selections.EmotePrefixFragmentSelections
import tv.twitch.gql.type.Emote
import tv.twitch.gql.type.EmoteModifier
import tv.twitch.gql.type.EmoticonPrefix
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PermanentEmoteModifier
import tv.twitch.gql.type.SubscriberScore
import tv.twitch.gql.type.SubscriptionProduct
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserRoles

public object ChannelPrefsEmotesQuerySelections {
  /**
   * Emote fields come only through the Emote fragment, and __typename is selected so each entry
   * can be matched to its type condition.
   */
  private val emotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Emote",
      possibleTypes = listOf("Emote")
    ).selections(EmoteFragmentSelections.root).build()
  )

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
   * The entries of emotes may be null, unlike the entries of emoteModifiers, which are non-null.
   * Both lists themselves may be null.
   */
  private val subscriptionProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emotes",
      type = Emote.type.list()
    ).selections(emotes).build(),
    CompiledField.Builder(
      name = "tier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emoteModifiers",
      type = EmoteModifier.type.notNull().list()
    ).selections(emoteModifiers).build()
  )

  private val roles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isPartner",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isAffiliate",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * next and nextEmoteLimit are nullable, so code reading this data must handle them being absent
   * while current and currentEmoteLimit are present.
   */
  private val subscriberScore: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "current",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "next",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "currentEmoteLimit",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nextEmoteLimit",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Prefix fields come from EmotePrefixFragmentSelections.root and apply only where __typename
   * matches EmoticonPrefix.
   */
  private val emoticonPrefix: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EmoticonPrefix",
      possibleTypes = listOf("EmoticonPrefix")
    ).selections(EmotePrefixFragmentSelections.root).build()
  )

  /**
   * Only isInGoodStanding is non-null here. The product list, roles, score and prefix may all be
   * null.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscriptionProducts",
      type = SubscriptionProduct.type.list()
    ).selections(subscriptionProducts).build(),
    CompiledField.Builder(
      name = "roles",
      type = UserRoles.type
    ).selections(roles).build(),
    CompiledField.Builder(
      name = "isInGoodStanding",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subscriberScore",
      type = SubscriberScore.type
    ).selections(subscriberScore).build(),
    CompiledField.Builder(
      name = "emoticonPrefix",
      type = EmoticonPrefix.type
    ).selections(emoticonPrefix).build()
  )

  /**
   * currentUser is nullable and takes no arguments, so no variable in this tree chooses which user
   * is returned.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(currentUser).build()
  )
}
