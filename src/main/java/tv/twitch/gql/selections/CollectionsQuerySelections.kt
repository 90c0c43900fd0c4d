/*
 * Describes a paged query: user is looked up by the channelId variable, and its collections
 * connection takes collectionsCursor as after, collectionsCount as first, and an options variable
 * passed through as is. Each page returns pageInfo.hasNextPage and a list of edges. Each edge
 * carries a cursor and a collection node read through the shared collection model fragment. These
 * are the values the after argument and a paging loop work with.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CollectionModelFragmentSelections
import tv.twitch.gql.type.Collection
import tv.twitch.gql.type.CollectionsConnection
import tv.twitch.gql.type.CollectionsItemEdge
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.User

object CollectionsQuerySelections {
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Collection",
      possibleTypes = listOf(
        "Collection"
      )
    ).selections(
      selections = CollectionModelFragmentSelections.root
    ).build()
  )

  /**
   * cursor may be null, whereas node is non-null, so every edge that is present carries a
   * collection.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = Cursor.type
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = Collection.type.notNull()
    ).selections(
      selections = __node
    ).build()
  )

  /**
   * Here list() is applied before notNull(), so edges itself is non-null but its elements may be
   * null, unlike the games edges in the cold start query.
   */
  private val __collections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(
      selections = __pageInfo
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = CollectionsItemEdge.type.list().notNull()
    ).selections(
      selections = __edges
    ).build()
  )

  /**
   * All three arguments are bound to variables, so page size, position and options are chosen per
   * request and not fixed in the selection.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collections",
      type = CollectionsConnection.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "after",
          value = CompiledVariable("collectionsCursor")
        ),
        CompiledArgument(
          name = "first",
          value = CompiledVariable("collectionsCount")
        ),
        CompiledArgument(
          name = "options",
          value = CompiledVariable("options")
        )
      )
      ).selections(
      selections = __collections
    ).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("channelId")
        )
      )
      ).selections(
      selections = __user
    ).build()
  )
}
