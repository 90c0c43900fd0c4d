/*
 * Lays out, as Apollo compiled selections, a user search in which searchUsers takes the userQuery
 * variable and returns edges. The User node of each edge is shaped by
 * AutohostChannelFragmentSelections.root. Each list is declared ahead of the list that nests it,
 * because the object's properties initialize in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AutohostChannelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SearchUserConnection
import tv.twitch.gql.type.SearchUserEdge
import tv.twitch.gql.type.User

public object SearchForHostingListQuerySelections {
  /**
   * __typename is read for every node, so the fragment's fields apply only to objects of type
   * User.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(
      selections = AutohostChannelFragmentSelections.root
    ).build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = User.type.notNull()
    ).selections(
      selections = node
    ).build()
  )

  /**
   * No paging arguments, cursors or page info are selected here, so a caller gets only the single
   * set of edges the server returns for the query text.
   */
  private val searchUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = SearchUserEdge.type.notNull().list()
    ).selections(
      selections = edges
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchUsers",
      type = SearchUserConnection.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "userQuery",
          value = CompiledVariable(
            name = "userQuery"
          )
        )
      )
    ).selections(
      selections = searchUsers
    ).build()
  )
}
