/*
 * Describes, as Apollo compiled selections, a collection fragment: its own scalar fields, one page
 * of its items, and its owner. items is paged by the operation variables itemCursor (passed as
 * after) and itemCount (passed as first), and each page reports totalCount, hasNextPage and a
 * cursor on every edge. Item nodes and the owner get their fields from other fragments' root
 * selections through inline fragments, each preceded by __typename so the type condition can be
 * checked.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CollectionConnection
import tv.twitch.gql.type.CollectionItem
import tv.twitch.gql.type.CollectionItemEdge
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

object CollectionModelFragmentSelections {
  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Only nodes whose type is Video receive VodModel fields; a node of any other CollectionItem
   * type yields just __typename.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
    type = GraphQLString.type.notNull()
  ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(VodModelFragmentSelections.root).build()
  )

  /**
   * Both cursor and node are non-null within an edge, though an edge itself may be null inside the
   * list.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
    type = Cursor.type.notNull()
  ).build(),
    CompiledField.Builder(
      name = "node",
    type = CollectionItem.type.notNull()
  ).selections(node).build()
  )

  /**
   * edges is typed list().notNull(), i.e. [CollectionItemEdge]!: the list must be present but
   * individual entries may be null, the reverse of a notNull().list() wrapping.
   */
  private val items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
    type = GraphQLInt.type.notNull()
  ).build(),
    CompiledField.Builder(
      name = "pageInfo",
    type = PageInfo.type.notNull()
  ).selections(pageInfo).build(),
    CompiledField.Builder(
      name = "edges",
      type = CollectionItemEdge.type.list().notNull()
    ).selections(edges).build()
  )

  /**
   * owner is nullable at its parent; when present and of type User it is filled with ChannelModel
   * fields.
   */
  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
    type = GraphQLString.type.notNull()
  ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ChannelModelFragmentSelections.root).build()
  )

  /**
   * thumbnailURL asks for a 300x300 image and needs no alias because it is selected only once; it
   * is nullable, unlike the scalar fields around it.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lengthSeconds",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(
        name = "height",
        value = 300
      ),
      CompiledArgument(
        name = "width",
        value = 300
      )
    )).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "updatedAt",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "viewCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = CollectionConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("itemCursor")
      ),
      CompiledArgument(
        name = "first",
        value = CompiledVariable("itemCount")
      )
    )).selections(items).build(),
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(owner).build()
  )
}
