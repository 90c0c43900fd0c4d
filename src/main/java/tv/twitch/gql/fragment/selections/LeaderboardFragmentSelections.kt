/*
 * Describes the selection tree of a leaderboard fragment for Apollo's runtime: the leaderboard id,
 * a connection of items reached through edges and then node, and a myPosition entry. Both the item
 * nodes and myPosition resolve the same way. The runtime reads __typename and applies the shared
 * LeaderboardItemFragmentSelections.root only when the object is a UserLeaderboardItem, so a
 * change to that item fragment changes both places.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UserLeaderboardItem
import tv.twitch.gql.type.UserLeaderboardItemConnection
import tv.twitch.gql.type.UserLeaderboardItemEdge

object LeaderboardFragmentSelections {
  /**
   * __typename is selected next to the fragment so the runtime can check whether the node's
   * concrete type matches the UserLeaderboardItem condition before reading the item fields.
   */
  private val node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UserLeaderboardItem",
          possibleTypes = listOf("UserLeaderboardItem")
      ).selections(LeaderboardItemFragmentSelections.root).build()
  )

  /**
   * node is nullable here, so an edge may arrive without an item.
   */
  private val edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = UserLeaderboardItem.type
      ).selections(node).build()
  )

  /**
   * edges is a non-null list of non-null edges; an empty leaderboard yields an empty list rather
   * than null.
   */
  private val items: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = UserLeaderboardItemEdge.type.notNull().list().notNull()
      ).selections(edges).build()
  )

  /**
   * Same shape as node, so myPosition is parsed with exactly the same item fields as each listed
   * entry.
   */
  private val myPosition: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UserLeaderboardItem",
          possibleTypes = listOf("UserLeaderboardItem")
      ).selections(LeaderboardItemFragmentSelections.root).build()
  )

  /**
   * myPosition is nullable while items is required, so a response can carry the item list without
   * a position entry.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "items",
          type = UserLeaderboardItemConnection.type.notNull()
      ).selections(items).build(),
      CompiledField.Builder(
          name = "myPosition",
          type = UserLeaderboardItem.type
      ).selections(myPosition).build()
  )
}
