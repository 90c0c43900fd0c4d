/*
 * Selects a shelf title: a key, a fallback title, an optional context and a list of localized
 * title tokens. Tokens are polymorphic: each node carries __typename and one inline fragment per
 * possible type (Game, TextToken, User, DateToken, IntegerToken), so a reader can assemble the
 * pieces of a localized title. The context and a token node can both be a Game but select
 * different fields, hence the two Game lists. Each list is declared before the one that references
 * it, since object properties initialize from top to bottom.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.LinkType
import tv.twitch.gql.type.ShelfTitleContext
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.TitleTokenEdge
import tv.twitch.gql.type.TitleTokenNode

object ShelfTitleFragmentSelections {
  /**
   * Game fields used for the title context: only name and id, unlike onGame1, which pulls in all
   * of GameModelFragmentSelections.root.
   */
  private val onGame: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "id",
          type = GraphQLID.type.notNull()
        ).build()
      )

  /**
   * Attached to the context field, whose response key becomes shelfTitleContext through its alias;
   * __typename decides whether onGame applies.
   */
  private val shelfTitleContext: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledFragment.Builder(
            typeCondition = "Game",
          possibleTypes = listOf("Game")
        ).selections(onGame).build()
      )

  /**
   * Nested inside the token node's Game branch, it repeats __typename and a Game fragment, so the
   * game model fields are reached through this inner fragment.
   */
  private val onGame1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledFragment.Builder(
            typeCondition = "Game",
          possibleTypes = listOf("Game")
        ).selections(GameModelFragmentSelections.root).build()
      )

  /**
   * A text piece: the text itself, whether it is emphasized and a required link location.
   */
  private val onTextToken: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hasEmphasis",
          type = GraphQLBoolean.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "location",
          type = LinkType.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "text",
          type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * displayName is aliased, so in the response it appears under the key nameForDisplay, not
   * displayName.
   */
  private val onUser: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
          type = GraphQLID.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "login",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "displayName",
          type = GraphQLString.type.notNull()
        ).alias("nameForDisplay").build()
      )

  /**
   * A date piece carries only its time.
   */
  private val onDateToken: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "time",
          type = Time.type.notNull()
        ).build()
      )

  /**
   * A number piece carries only its integer value.
   */
  private val onIntegerToken: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
          type = GraphQLInt.type.notNull()
        ).build()
      )

  /**
   * A node of a type not listed here reads only __typename. A TextToken node, for example, matches
   * only the TextToken fragment and reads hasEmphasis, location and text.
   */
  private val node: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledFragment.Builder(
            typeCondition = "Game",
          possibleTypes = listOf("Game")
        ).selections(onGame1).build(), 
        CompiledFragment.Builder(
            typeCondition = "TextToken",
          possibleTypes = listOf("TextToken")
        ).selections(onTextToken).build(), 
        CompiledFragment.Builder(
            typeCondition = "User",
          possibleTypes = listOf("User")
        ).selections(onUser).build(), 
        CompiledFragment.Builder(
            typeCondition = "DateToken",
          possibleTypes = listOf("DateToken")
        ).selections(onDateToken).build(), 
        CompiledFragment.Builder(
            typeCondition = "IntegerToken",
          possibleTypes = listOf("IntegerToken")
        ).selections(onIntegerToken).build()
      )

  /**
   * node is nullable, so an edge may carry no token.
   */
  private val localizedTitleTokens: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "node",
          type = TitleTokenNode.type
        ).selections(node).build()
      )

  /**
   * TitleTokenEdge.type.list().notNull() is [TitleTokenEdge]!: the list is always present, but its
   * entries may be null, the reverse of the [X!] lists in the schedule fragments. key and
   * fallbackLocalizedTitle are required, while context may be null.
   */
  val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "context",
          type = ShelfTitleContext.type
        ).alias("shelfTitleContext").selections(shelfTitleContext).build(), 
        CompiledField.Builder(
            name = "key",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "fallbackLocalizedTitle",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "localizedTitleTokens",
          type = TitleTokenEdge.type.list().notNull()
        ).selections(localizedTitleTokens).build()
      )
}
