/*
 * Declares the selection tree for a paged stream connection. Each edge gives its cursor, a
 * tracking id and a stream node, and pageInfo reports only whether a next page exists. The stream
 * node reaches the stream model with freeform tags through two nested Stream type conditions, with
 * __node wrapping __onStream. The lists are declared leaf first because the object initializes
 * them in order.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.StreamEdge

public object StreamConnectionFragmentSelections {
  private val __onStream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(
      selections = StreamModelWithFreeformTagsFragmentSelections.root
    ).build()
  )

  /**
   * The outer Stream condition holds only __typename and the inner condition, and the named
   * fragment's fields arrive through __onStream.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(__onStream).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = Cursor.type
    ).build(),
    CompiledField.Builder(
      name = "trackingID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = Stream.type
    ).selections(__node).build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Neither the edges list nor its entries are marked non-null, so a consumer may get null entries
   * as well as a null list.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = StreamEdge.type.list()
    ).selections(__edges).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type
    ).selections(__pageInfo).build()
  )
}
