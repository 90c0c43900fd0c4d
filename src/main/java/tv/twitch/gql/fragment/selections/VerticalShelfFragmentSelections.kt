/*
 * Describes one vertical shelf: a paginated content connection, context items, id, tracking ID,
 * optional title and subtitle, and the shelf type. Data is reached from root through content, then
 * edges, then node, and at node the __typename selects one of five inline fragments. Each branch
 * then reuses a model fragment's root from another object. The numbered names (__onGame1,
 * __onTag2, __title3, __subtitle4) keep lists for the same field name on different paths apart.
 * Lists are declared before the lists that embed them because the object's properties initialize
 * in order.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object VerticalShelfFragmentSelections {
  /**
   * Inside the Stream branch, the __typename-plus-fragment pattern repeats so the stream fields
   * are again matched by type. It uses StreamModelWithFreeformTagsFragmentSelections.root, not the
   * plain stream model.
   */
  private val __onStream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(StreamModelWithFreeformTagsFragmentSelections.root).build()
  )

  private val __onVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(VodModelFragmentSelections.root).build()
  )

  private val __onClip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Clip",
      possibleTypes = listOf("Clip")
    ).selections(ClipModelFragmentSelections.root).build()
  )

  private val __onGame: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(GameModelFragmentSelections.root).build()
  )

  private val __onTag: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(TagModelFragmentSelections.root).build()
  )

  /**
   * node lists five inline fragments, one per concrete type. Each is matched by comparing
   * __typename with its possibleTypes, so a node of type Clip receives only the __onClip fields
   * and the other four are skipped. A node of any other type keeps just __typename, and node
   * itself is nullable.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(__onStream).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(__onVideo).build(),
    CompiledFragment.Builder(
      typeCondition = "Clip",
      possibleTypes = listOf("Clip")
    ).selections(__onClip).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(__onGame).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(__onTag).build()
  )

  /**
   * __title and __subtitle are identical; they are separate lists only because they hang off
   * differently named fields.
   */
  private val __title: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ShelfTitle",
      possibleTypes = listOf("ShelfTitle")
    ).selections(ShelfTitleFragmentSelections.root).build()
  )

  private val __subtitle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ShelfTitle",
      possibleTypes = listOf("ShelfTitle")
    ).selections(ShelfTitleFragmentSelections.root).build()
  )

  /**
   * metadata belongs to one edge: hasLive and title are notNull, subtitle may be null, and both
   * titles resolve through ShelfTitleFragmentSelections.root.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasLive",
      type = tv.twitch.gql.type.GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = tv.twitch.gql.type.ShelfTitle.type.notNull()
    ).selections(__title).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = tv.twitch.gql.type.ShelfTitle.type
    ).selections(__subtitle).build()
  )

  /**
   * Each edge has a notNull cursor and trackingID next to the nullable node and metadata, so an
   * edge can exist without an item.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = tv.twitch.gql.type.Cursor.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "trackingID",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = tv.twitch.gql.type.ShelfContent.type
    ).selections(__node).build(),
    CompiledField.Builder(
      name = "metadata",
      type = tv.twitch.gql.type.ShelfContentMetadata.type
    ).selections(__metadata).build()
  )

  /**
   * hasNextPage is the only PageInfo field selected; the per-edge cursor is the only position
   * value this fragment fetches.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = tv.twitch.gql.type.GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * ShelfContentEdge.type.notNull().list() reads as [ShelfContentEdge!]: the list may be null, but
   * no element may be. pageInfo, in contrast, is notNull itself.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = tv.twitch.gql.type.ShelfContentEdge.type.notNull().list()
    ).selections(__edges).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = tv.twitch.gql.type.PageInfo.type.notNull()
    ).selections(__pageInfo).build()
  )

  /**
   * __onGame1 and __onTag2 have the same content as __onGame and __onTag but serve the
   * contentContext path; the suffixes only keep property names unique inside the object.
   */
  private val __onGame1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(GameModelFragmentSelections.root).build()
  )

  private val __onTag2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(TagModelFragmentSelections.root).build()
  )

  /**
   * A contentContext entry that is neither Game nor Tag gets only __typename.
   */
  private val __contentContext: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(__onGame1).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(__onTag2).build()
  )

  /**
   * __title3 and __subtitle4 serve the shelf-level title and subtitle in root, separate from the
   * per-edge pair in __metadata.
   */
  private val __title3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ShelfTitle",
      possibleTypes = listOf("ShelfTitle")
    ).selections(ShelfTitleFragmentSelections.root).build()
  )

  private val __subtitle4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ShelfTitle",
      possibleTypes = listOf("ShelfTitle")
    ).selections(ShelfTitleFragmentSelections.root).build()
  )

  /**
   * content is notNull, and contentContext is a nullable list of notNull entries. id, trackingID
   * and type are notNull, while title and subtitle may be null.
   * VerticalShelfGroupFragmentSelections embeds this list for each of its shelves.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = tv.twitch.gql.type.ShelfContentConnection.type.notNull()
    ).selections(__content).build(),
    CompiledField.Builder(
      name = "contentContext",
      type = tv.twitch.gql.type.VerticalContentContext.type.notNull().list()
    ).selections(__contentContext).build(),
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "trackingID",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = tv.twitch.gql.type.ShelfTitle.type
    ).selections(__title3).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = tv.twitch.gql.type.ShelfTitle.type
    ).selections(__subtitle4).build(),
    CompiledField.Builder(
      name = "type",
      type = tv.twitch.gql.type.VerticalShelfType.type.notNull()
    ).build()
  )
}
