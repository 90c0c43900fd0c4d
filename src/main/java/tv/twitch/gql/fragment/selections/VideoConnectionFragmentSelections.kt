/*
 * Selects a paginated list of videos: edges, each with a cursor and a node, plus
 * pageInfo.hasNextPage. A node's fields come from VodModelFragmentSelections.root and apply only
 * when the node's __typename is Video.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object VideoConnectionFragmentSelections {
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(VodModelFragmentSelections.root).build()
  )

  /**
   * cursor is notNull while node is nullable, so an edge can hold a position with no item.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = tv.twitch.gql.type.Game.type
    ).selections(__node).build(),
    CompiledField.Builder(
      name = "cursor",
      type = tv.twitch.gql.type.Cursor.type.notNull()
    ).build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = tv.twitch.gql.type.GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * edges is a nullable list of notNull entries, and pageInfo is required.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = tv.twitch.gql.type.GameEdge.type.notNull().list()
    ).selections(__edges).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = tv.twitch.gql.type.PageInfo.type.notNull()
    ).selections(__pageInfo).build()
  )
}
