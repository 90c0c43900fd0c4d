/*
 * Describes the searchUsers query selections: a connection whose edges each hold a non-null User
 * node carrying the channel model fragment. The levels nest bottom-up, node into edges, edges into
 * searchUsers and that into root, and each must be declared before the list that uses it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ChannelModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SearchUserConnection
import tv.twitch.gql.type.SearchUserEdge
import tv.twitch.gql.type.User

public object SearchUserQuerySelections {
  /**
   * __typename is selected so the User fragment can be matched against the node's concrete type.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("User", listOf("User"))
      .selections(ChannelModelFragmentSelections.root)
      .build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", User.type.notNull())
      .selections(node)
      .build()
  )

  /**
   * Only edges are selected on the connection, with no paging or cursor fields, as a nullable list
   * of non-null edges.
   */
  private val searchUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder("edges",
        SearchUserEdge.type.notNull().list())
      .selections(edges)
      .build()
  )

  /**
   * The schema argument userQuery takes its value from the operation variable named query.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("searchUsers", SearchUserConnection.type)
      .arguments(listOf(
        CompiledArgument("userQuery", CompiledVariable("query"))
      ))
      .selections(searchUsers)
      .build()
  )
}
