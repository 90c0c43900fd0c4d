/*
 * Describes, as Apollo compiled selections, the shape of the current user's paged whisper thread
 * query, from currentUser down to each thread node. The lists nest parent to child: root selects
 * currentUser, which selects whisperThreads, which selects edges and pageInfo, and each edge's
 * node applies the shared WhisperThread fragment selections. The lists are declared innermost
 * first because object properties initialize top to bottom, so each parent receives a child list
 * that is already built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.WhisperThreadFragmentSelections
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.User
import tv.twitch.gql.type.WhisperThread
import tv.twitch.gql.type.WhisperThreadConnection
import tv.twitch.gql.type.WhisperThreadEdge

internal object UserWhisperThreadsQuerySelections {
  /**
   * Selecting __typename lets the fragment below apply only when the returned object's type is
   * WhisperThread, its sole possible type.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WhisperThread",
      possibleTypes = listOf("WhisperThread")
    ).selections(WhisperThreadFragmentSelections.root)
    .build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = Cursor.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = WhisperThread.type.notNull()
    ).selections(node)
    .build()
  )

  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasPreviousPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * edges is a non-null list of non-null edges, so an empty page comes back as an empty list
   * rather than null. edges, pageInfo and totalCount are non-null, and totalUnreadCount is the
   * only nullable field here.
   */
  private val whisperThreads: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = WhisperThreadEdge.type.notNull().list().notNull()
    ).selections(edges)
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfo)
    .build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalUnreadCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The after and first arguments take the operation's cursor and limit variables when the query
   * runs, so which page comes back depends entirely on the values supplied for them.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "whisperThreads",
      type = WhisperThreadConnection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("cursor")
      ),
      CompiledArgument(
        name = "first",
        value = CompiledVariable("limit")
      )))
    .selections(whisperThreads)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(currentUser)
    .build()
  )
}
