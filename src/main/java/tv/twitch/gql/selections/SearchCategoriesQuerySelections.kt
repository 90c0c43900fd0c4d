/*
 * Lays out a paged category search as Apollo compiled selections. searchCategories returns edges,
 * each with a cursor and a Game node shaped by GameModelFragmentSelections.root, plus
 * pageInfo.hasNextPage. The query variable supplies the search text, the cursor variable fills the
 * after argument, and the page size is fixed. Inner lists are declared above outer ones because
 * the object's properties initialize top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.SearchCategoriesConnection
import tv.twitch.gql.type.SearchCategoriesEdge

public object SearchCategoriesQuerySelections {
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = GameModelFragmentSelections.root
    ).build()
  )

  /**
   * Every edge carries a non-null cursor. Passing an edge's cursor back as the cursor variable
   * asks for the results that follow that edge.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = Cursor.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = Game.type.notNull()
    ).selections(
      selections = node
    ).build()
  )

  /**
   * hasNextPage is the only paging signal read here; a false value means no page follows the
   * current one.
   */
  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val searchCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = SearchCategoriesEdge.type.notNull().list()
    ).selections(
      selections = edges
    ).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(
      selections = pageInfo
    ).build()
  )

  /**
   * first is the literal 25. With 60 matches, a caller that feeds each page's last cursor back in
   * gets 25, then 25, then 10 results.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchCategories",
      type = SearchCategoriesConnection.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "after",
          value = CompiledVariable(
            name = "cursor"
          )
        ),
        CompiledArgument(
          name = "first",
          value = 25
        ),
        CompiledArgument(
          name = "query",
          value = CompiledVariable(
            name = "query"
          )
        )
      )
    ).selections(
      selections = searchCategories
    ).build()
  )
}
