/*
 * Compiles the selection tree for a query that looks up a user by the id variable and opens that
 * user's watch party with the accessToken variable. It reads the session's id and its decoration,
 * which holds player token data plus the item's id, viewer eligibility and a shared content
 * metadata fragment. Lists are declared leaf-first because each initializer embeds a list defined
 * above it. root, the only public member, ties together the chain user, watchParty, session and
 * decoration.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.PrimeVideoContentMetadataFragmentSelections
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User
import tv.twitch.gql.type.WatchParty
import tv.twitch.gql.type.WatchPartyDecoration
import tv.twitch.gql.type.WatchPartyItem
import tv.twitch.gql.type.WatchPartyItemEligibility
import tv.twitch.gql.type.WatchPartyItemSelfEdge
import tv.twitch.gql.type.WatchPartyPlayer
import tv.twitch.gql.type.WatchPartyResult

public object WatchPartyPlaybackTokenQuerySelections {
  /**
   * All three player fields are non-null strings, so under GraphQL null propagation a null in any
   * of them turns the whole nullable player into null rather than leaving a partial player.
   */
  private val player: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "deviceProxyBaseURL",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "sdkInit",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * canView is always present on an eligibility object, while reason is nullable.
   */
  private val eligibility: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "canView",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "reason",
      type = GraphQLString.type
    )
    .build()
  )

  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "eligibility",
      type = WatchPartyItemEligibility.type.notNull()
    )
    .selections(eligibility)
    .build(),
    CompiledField.Builder(
      name = "willShowPrimeUpsell",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * Because item is declared non-null in decoration, a null item makes the nearest nullable
   * ancestor, decoration, null; __typename lets the runtime confirm the item is a WatchPartyItem
   * before applying the metadata fragment.
   */
  private val item: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "self",
      type = WatchPartyItemSelfEdge.type
    )
    .selections(self)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "WatchPartyItem",
      possibleTypes = listOf("WatchPartyItem")
    )
    .selections(PrimeVideoContentMetadataFragmentSelections.root)
    .build()
  )

  private val decoration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "player",
      type = WatchPartyPlayer.type
    )
    .selections(player)
    .build(),
    CompiledField.Builder(
      name = "item",
      type = WatchPartyItem.type.notNull()
    )
    .selections(item)
    .build()
  )

  /**
   * Session, decoration and player are each nullable, so callers reach the player token through
   * three nullable hops.
   */
  private val session: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "decoration",
      type = WatchPartyDecoration.type
    )
    .selections(decoration)
    .build()
  )

  private val watchParty: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "session",
      type = WatchParty.type
    )
    .selections(session)
    .build()
  )

  /**
   * decorated is a literal true, not a variable, so every request built from this tree asks for
   * the decorated form; only accessToken varies per call.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "watchParty",
      type = WatchPartyResult.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "accessToken",
        value = CompiledVariable("accessToken")
      ),
      CompiledArgument(
        name = "decorated",
        value = true
      )
    ))
    .selections(watchParty)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("id")
      )
    ))
    .selections(user)
    .build()
  )
}
